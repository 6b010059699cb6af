/*
 * Glide listener for a planet row image. On success and on failure alike, it tells the adapter's
 * PlanetItemListener that the load has finished, passing the image view and the object's position.
 */
package app.ui.planet.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;

public final class PlanetImageListener implements RequestListener<Drawable> {

	public final AstronomicalObjectsAdapter adapter;

	public final AppCompatImageView imageView;

	public final AstronomicalObjects objects;

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		// The position comes from indexOf when the load ends rather than from bind time, so it
		// follows moves in the list. It is -1 if the object has been removed, and equal objects
		// resolve to the first match.
		this.adapter.listener.onImageLoaded((ImageView) this.imageView, this.adapter.astronomicalObjects.indexOf(this.objects));
		// Returning false keeps Glide's default of setting the drawable on the view.
		return false;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
		this.adapter.listener.onImageLoaded((ImageView) this.imageView, this.adapter.astronomicalObjects.indexOf(this.objects));
		return false;
	}

	public PlanetImageListener(AstronomicalObjectsAdapter adapter, AppCompatImageView imageView, AstronomicalObjects objects) {
		super();
		this.adapter = adapter;
		this.imageView = imageView;
		this.objects = objects;
	}
	
}
