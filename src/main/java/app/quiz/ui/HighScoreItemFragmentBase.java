/*
 * Base for HighScoreItemFragment. On first attach it wraps the context and has
 * HighScoreItemInjector inject the fragment; the injected flag limits that to one call per
 * instance. Only a layout-id constructor exists, so each subclass names its layout. getContext
 * returns the wrapper, and onGetLayoutInflater rebuilds the inflater around a wrapped context.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;
import u.a.a.c.c.e_2;
import u.a.a.c.c.g;
import u.a.b.b;

public abstract class HighScoreItemFragmentBase extends Fragment implements b {

   public ContextWrapper contextWrapper;
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected;


   public HighScoreItemFragmentBase(int layoutId) {
      super(layoutId);
      this.injected = false;
   }

   @Override
   public final Object d() {
      // Lazy creation under componentManagerLock with a second null check, so concurrent first
      // calls still share one e_2.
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
         // Must come from super, because this class's getContext returns the wrapper that is still
         // null here.
         Context context = super.getContext();
         this.contextWrapper = new g(context, this);
         if (!this.injected) {
            this.injected = true;
            ((HighScoreItemInjector) this.d()).inject((HighScoreItemFragment) this);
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

   /**
    * If Fragment.onAttach(Context) itself calls onAttach(Activity), injection happens there, and
    * this second call finds contextWrapper already set.
    */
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
      CoroutineUtils.checkState(wrapper == null || e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
