package com.pelvitec.soundsofplanetsandspace

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The app's start (not a test; the README's start command runs it): the launcher activity as a user opens it, on
 * the first start and on a later one, with a PNG of each screen in app/target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * The path is relative to the working directory of the test run. mkdirs creates the folder on
     * the first run and does nothing after that.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        // Robolectric's media player needs to be told what each sound holds: every sound lasts 300 ms here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // A device starts the manifest's content providers with the process; Robolectric leaves that to its caller.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pelvitec.soundsofplanetsandspace.firebaseinitprovider")
        val firstStart = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Robolectric records started activities without running them. This is null when
        // MainActivity started nothing, and then no intro image is saved.
        val intro = shadowOf(firstStart.get()).nextStartedActivity
        println("first start opens: ${intro?.component?.className}")
        if (intro != null) {
            // The intro is built by hand from the recorded intent, so it gets the same extras the
            // app passed.
            val introActivity = Robolectric.buildActivity(Class.forName(intro.component!!.className) as Class<Activity>, intro).setup()
            settle()
            save(introActivity.get(), "1-first-start-intro.png")
            introActivity.pause().stop().destroy()
        }
        firstStart.pause().stop().destroy()

        // A later start: the intro has been seen.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(firstStart.get()).edit()
            .putBoolean("has_user_seen_app_intro", true).commit()
        val later = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        settle()
        save(later.get(), "2-later-start-home.png")
        println("later start shows: ${later.get().navController.currentDestination?.label}")
    }

    private fun settle() {
        // Forty rounds of idle plus 25 ms give background threads about a second to post their
        // results to the main looper.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, which a window that was never laid out
        // has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${File(out, name).absolutePath}")
    }
}
