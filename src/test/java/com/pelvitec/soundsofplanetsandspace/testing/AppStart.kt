package com.pelvitec.soundsofplanetsandspace.testing

import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Starts the app as a user opens it, on the host's side of what a device does: Firebase's provider from the
 * manifest, the length of each sound for Robolectric's media player, and whether the intro was seen.
 */
object AppStart {
    fun launch(introSeen: Boolean = true, intent: Intent? = null, beforeCreate: (MainActivity) -> Unit = {}): ActivityController<MainActivity> {
        // Every sound lasts 300 ms, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Without this provider FirebaseApp is never initialized. The authority must match the
        // manifest's.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pelvitec.soundsofplanetsandspace.firebaseinitprovider")
        // commit, not apply, so MainActivity reads the flag during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("has_user_seen_app_intro", introSeen).commit()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // The hook runs on the constructed activity before setup calls onCreate. A test can use it
        // to prepare things that the app reads at start.
        beforeCreate(controller.get())
        return controller.setup()
    }

    /** Runs the main looper, and lets the background work finish, until the condition holds (or 10 s pass). */
    fun settle(until: () -> Boolean = { false }) {
        // Wall-clock time. The default condition never holds, so a bare settle() always takes the
        // full 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /** Publishes changed fields of a Remote Config JSON value, as the console does; the app's fetch at start gets them. */
    fun publishRemoteConfig(key: String, vararg changes: Pair<String, Any>) {
        // Reflection on a private field; getDeclaredField throws if the field is renamed. Call
        // this before launch so the fetch at start picks the value up.
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("fetched").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val published = field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        // A missing key starts from an empty object. Only the named fields are overwritten; the
        // rest of the stored JSON stays.
        published[key] = JSONObject(published[key] ?: "{}").apply { changes.forEach { put(it.first, it.second) } }.toString()
    }

    /** The stand-ins and Firebase keep static state between tests of one sandbox. */
    fun reset() {
        // Nulling the static instance makes the next getInstance build a new Remote Config.
        FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseFirestore.getInstance().terminate()
        FirebaseAuth.clearInstanceForTest()
        FirebaseApp.clearInstancesForTest()
    }
}
