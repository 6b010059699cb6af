/*
 * Wraps the fragment's context and injects DifficultyDialogFragment through
 * DifficultyDialogInjector on first attach, at most once per instance. d() lazily builds one e_2
 * per fragment and returns its d() result, which injectIfNecessary casts to the injector.
 * getContext returns only the wrapper field, so it is null until onAttach has run.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.misc.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;
import u.a.a.c.c.e_2;
import u.a.a.c.c.g;
import u.a.b.b;

public abstract class DifficultyDialogFragmentBase extends t.n.b.l implements b {

   public ContextWrapper contextWrapper;
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected;


   public DifficultyDialogFragmentBase() {
      this.injected = false;
   }

   @Override
   public final Object d() {
      // Double-checked locking: the volatile field makes a finished instance visible to the
      // unlocked first check, and the second check under the lock stops two threads from each
      // creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new e_2(this);
            }
         }
      }
      return this.componentManager.d();
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.createHiltViewModelFactory(this);
   }

   public final void injectIfNecessary() {
      if (this.contextWrapper == null) {
         // super.getContext() is needed here because this class's getContext would return the
         // still-null wrapper.
         Context context = super.getContext();
         this.contextWrapper = new g(context, this);
         if (!this.injected) {
            this.injected = true;
            ((DifficultyDialogInjector) this.d()).inject((DifficultyDialogFragment) this);
         }
      }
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
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // If a wrapper already exists, e_2.b of it must be the activity now attaching; otherwise
      // checkState receives false along with the message.
      CoroutineUtils.checkState(wrapper == null || e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
