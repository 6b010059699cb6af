// Stands in for the views that the Kotlin Android Extensions plugin generated for layout/activity_main
// (kotlinx.android.synthetic.main.activity_main.*): each property finds its view by id.
@file:JvmName("ActivityMainSynthetic")

package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvitec.soundsofplanetsandspace.R

/**
 * Found anew on each read, while the plugin's code caches views.
 */
val Activity.ad_parent: FrameLayout get() = findViewById(R.id.ad_parent)

val Activity.ad_view: AdView get() = findViewById(R.id.ad_view)

val Activity.in_house_ad_vp: ViewPager get() = findViewById(R.id.in_house_ad_vp)

val Activity.bottom_nav_view: BottomNavigationView get() = findViewById(R.id.bottom_nav_view)
