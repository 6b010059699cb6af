/*
 * Base for QuizHomeFragment. The first attach wraps super.getContext() in a g, then asks the
 * object from d() to inject the fragment as a QuizHomeInjector. Both constructors start with
 * injected false, and the layout-id constructor passes its layout to Fragment. Until attach,
 * getContext returns null because it returns only the wrapper field.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizHomeFragment;

import androidx.lifecycle.ViewModelProvider;
import u.a.a.c.c.e_2;
import u.a.a.c.c.g;
import u.a.b.b;

public abstract class QuizHomeFragmentBase extends Fragment implements b {

   public ContextWrapper contextWrapper;
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected;


   public QuizHomeFragmentBase() {
      this.injected = false;
   }

   public QuizHomeFragmentBase(int layoutId) {
      super(layoutId);
      this.injected = false;
   }

   @Override
   public final Object d() {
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
         // super.getContext() is used because this class's own getContext would return the
         // still-null wrapper.
         Context context = super.getContext();
         this.contextWrapper = new g(context, this);
         // Guards inject separately from the wrapper check, so inject can run at most once per
         // instance.
         if (!this.injected) {
            this.injected = true;
            ((QuizHomeInjector) this.d()).inject((QuizHomeFragment) this);
         }
      }
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   /**
    * Default view model factory for this fragment, and so for any view model created here without
    * an explicit factory.
    */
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
      // Views inflated by this fragment see the wrapped context instead of the plain one from
      // super.
      return LayoutInflater.from(new g(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The activity now attaching must match the one e_2.b reports for an existing wrapper;
      // otherwise checkState receives false with the message.
      CoroutineUtils.checkState(wrapper == null || e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
