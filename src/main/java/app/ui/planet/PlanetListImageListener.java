/*
 * After the planet list image has loaded, starts KenBurnsResumeCoroutine for the fragment on
 * devices that isLegacyDevice does not flag, and defers it until the view lifecycle is at least
 * started. Load failures do nothing.
 */
package app.ui.planet;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.misc.CoroutineUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment;


import unnamed.AndroidUtilsKt;

public final class PlanetListImageListener implements RequestListener<Drawable> {
	
	public final PlanetListFragment fragment;
	
	public PlanetListImageListener(PlanetListFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		// requireActivity and getViewLifecycleOwner throw IllegalStateException if Glide calls
		// back after the fragment is detached or while it has no view.
		FragmentActivity activity = this.fragment.requireActivity();
		if (!AndroidUtilsKt.isLegacyDevice(activity)) {
			LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
			LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
			// Runs the block within the view's lifecycle scope
			KenBurnsResumeCoroutine block = new KenBurnsResumeCoroutine(this.fragment);
			// Because the scope is tied to the view lifecycle, the coroutine is cancelled when the
			// fragment's view is destroyed.
			lifecycleScope.launchWhenStarted(block);
		}
		
		// Returning false lets Glide still place the drawable on its target.
		return false;
	}
	
	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
		return false;
	}
	
}
