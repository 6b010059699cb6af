/*
 * Base for HighScoreFragment that wraps the fragment context and runs
 * HighScoreFragmentInjector.inject at most once, on first attach. It has a no-argument constructor
 * and a layout-id constructor; the layout-id one passes the layout on to Fragment. d() lazily
 * creates one e_2 per instance, and its d() result is cast to the injector. getContext returns the
 * wrapper, so it is null before attach. The default view model factory comes from
 * CoroutineUtils.createHiltViewModelFactory.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreFragment;

import androidx.lifecycle.ViewModelProvider;
import u.a.a.c.c.e_2;
import u.a.a.c.c.g;
import u.a.b.b;

public abstract class HighScoreFragmentBase extends Fragment implements b {

   public ContextWrapper contextWrapper;
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected;


   public HighScoreFragmentBase() {
      this.injected = false;
   }

   public HighScoreFragmentBase(int layoutId) {
      super(layoutId);
      this.injected = false;
   }

   @Override
   public final Object d() {
      // Checked once without the lock and again inside it; the volatile write lets other threads
      // see the finished instance.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new e_2(this);
            }
         }
      }
      return this.componentManager.d();
   }

   public final void injectIfNecessary() {
      if (this.contextWrapper == null) {
         // Reads the context from super, since this class's own getContext still returns the null
         // wrapper at this point.
         Context context = super.getContext();
         this.contextWrapper = new g(context, this);
         if (!this.injected) {
            this.injected = true;
            ((HighScoreFragmentInjector) this.d()).inject((HighScoreFragment) this);
         }
      }
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.createHiltViewModelFactory(this);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(new g(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      // super.onAttach runs before the check. A wrapper tied to an activity other than the one now
      // attaching makes checkState receive false.
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      CoroutineUtils.checkState(wrapper == null || e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
