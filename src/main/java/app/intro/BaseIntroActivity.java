/*
 * Injects the intro activity, as a SpaceIntroActivity, through the object that d() returns on its
 * first onCreate, and then runs the AppIntro2 setup. d() builds its component manager lazily and
 * shares it through a volatile field and a lock. View models get their factory from
 * CoroutineUtils.
 */
package app.intro;

import android.os.Bundle;

import com.github.appintro.AppIntro2;
import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity;

import app.misc.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseIntroActivity extends AppIntro2 implements u.a.b.b {

    /**
     * Volatile, so a thread that passes the unlocked null check in d() sees either null or a fully
     * built manager.
     */
    public volatile u.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before any AppIntro2
        // setup code runs. The flag keeps a repeat onCreate on the same instance from injecting
        // twice.
        if (!injected) {
            injected = true;
            ((IntroActivityInjector) d()).inject((SpaceIntroActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new u.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.hiltActivityViewModelFactory(this);
    }
}
