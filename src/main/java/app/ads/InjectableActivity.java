/*
 * Base activity that injects MainActivity's dependencies once, before the superclass onCreate
 * runs, through a lazily built component manager. d() creates that manager on first use with
 * double-checked locking on componentLock and the volatile field, so concurrent callers share one
 * instance.
 */
package app.ads;

import android.os.Bundle;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import androidx.lifecycle.ViewModelProvider;

import u.a.b.b;

public abstract class InjectableActivity extends AppUpdateActivity implements b {
    public final Object componentLock = new Object();
    public volatile u.a.a.c.c.a componentManager;
    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires this activity to be a MainActivity; any other subclass throws
        // ClassCastException here.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) d()).injectMainActivity((MainActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new u.a.a.c.c.a(this);
            }
        }
        return this.componentManager.d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return CoroutineUtils.createViewModelFactory(this);
    }
}
