/*
 * Binds a list of AstronomicalObjects into item_planet rows. Each full bind loads the decorative
 * drawables and the planet image through the shared RequestManager, sets the play icon from the
 * object's audio URL and playing state, and wires listeners that call back into
 * PlanetItemListener. The object's description decides whether the row is tappable. A bind whose
 * first payload is an Integer only swaps the play icon; any other bind falls back to the full
 * bind.
 */
package app.ui.planet.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;

import java.util.List;

import kotlin.text.StringsKt;

import unnamed.AndroidUtilsKt;
import unnamed.AstroObjectClickListener;
import timber.log.Timber;

public final class AstronomicalObjectsAdapter extends RecyclerView.Adapter<AstronomicalObjectsAdapter.PlanetViewHolder> {

	/**
	 * Receives touch releases, play taps and image-load results; the listener classes in this
	 * package read this field directly.
	 */
	public final PlanetItemListener listener;

	public final List<AstronomicalObjects> astronomicalObjects;

	public final RequestManager requestManager;

	@Override
	public int getItemCount() {
		return this.astronomicalObjects.size();
	}

	@Override
	public void onBindViewHolder(PlanetViewHolder holder, int position) {
		// The holder keeps no view fields, so every bind looks the views up again with
		// findViewById.
		View itemView = holder.itemView;
		AstronomicalObjects planet = this.astronomicalObjects.get(position);
		AppCompatImageView planetImage = (AppCompatImageView) itemView.findViewById(R.id.planet_iv);
		TextView planetTitle = (TextView) itemView.findViewById(R.id.planet_title);
		TextView planetNickName = (TextView) itemView.findViewById(R.id.planet_nick_name_tv);
		AppCompatImageView curvedLine = (AppCompatImageView) itemView.findViewById(R.id.curved_line);
		this.requestManager.load(R.drawable.ic_curve3).into(curvedLine);
		ImageView rocketImage = (ImageView) itemView.findViewById(R.id.rocket_iv);
		this.requestManager.load(R.drawable.ic_rocket_s).into(rocketImage);
		ImageView fireImage = (ImageView) itemView.findViewById(R.id.fire_iv);
		this.requestManager.load(R.drawable.ic_rocke_fire).into(fireImage);
		AppCompatImageView arrowImage = (AppCompatImageView) itemView.findViewById(R.id.arrow_iv);
		this.requestManager.load(R.drawable.ic_right_arrow).into(arrowImage);
		planetTitle.setText(planet.getName());
		planetNickName.setText(planet.getNickName());
		// Without an image URL the bundled drawable is looked up by its resource name
		Object imagePath = planet.getImageUrl();
		if (imagePath == null) {
			// getIdentifier returns 0 when no drawable with that name exists, and that Integer
			// becomes the load model.
			imagePath = planetImage.getContext().getResources()
					.getIdentifier(planet.getImageResourceId(), "drawable", planetImage.getContext().getPackageName());
		}
		// gs:// paths are loaded through a Firebase Storage reference
		StorageReference storageReference;
		if (imagePath instanceof String && ((String) imagePath).startsWith("gs://")) {
			storageReference = FirebaseStorage.getInstance().c((String) imagePath);
		} else {
			storageReference = null;
		}
		// The thumbnail at a 0.2 size multiplier shows a 20% version first and the placeholder
		// covers the wait. PlanetImageListener reports both success and failure to onImageLoaded.
		this.requestManager.load(storageReference != null ? storageReference : imagePath).thumbnail(0.2F).apply(AndroidUtilsKt.getImageOptions()).placeholder(R.drawable.ic_milky_way_place_holder).listener(new PlanetImageListener(this, planetImage, planet)).into(planetImage);
		// A blank audio URL clears the play icon. Otherwise the icon shows pause while the object
		// is playing and play when it is idle.
		if (!StringsKt.isBlank(planet.getAudioUrl())) {
			if (planet.isPlaying()) {
				this.requestManager.load(R.drawable.ic_pause_circle).into((AppCompatImageView) itemView.findViewById(R.id.play_iv));
			} else {
				this.requestManager.load(R.drawable.ic_play_circle).into((AppCompatImageView) itemView.findViewById(R.id.play_iv));
			}
		} else {
			((AppCompatImageView) itemView.findViewById(R.id.play_iv)).setImageResource(0);
		}

		((AppCompatImageView) itemView.findViewById(R.id.play_iv)).setOnClickListener(new AstroObjectClickListener(0, position, this, planet));
		Timber.Tree logTree = Timber.asTree();
		String message = "planet.description != null " + (planet.getDescription() != null);
		Object[] args = new Object[0];
		logTree.d(message, args);
		// Rows with a description get a row click listener plus rocket and fire touch listeners.
		// Rows without one have all three set to null, because a recycled holder would otherwise
		// keep the listeners of the row it last showed.
		if (planet.getDescription() != null) {
			((MotionLayout) itemView.findViewById(R.id.parent_view)).setOnClickListener(new AstroObjectClickListener(1, position, itemView, this));
			ImageView[] touchTargets = new ImageView[]{(ImageView) itemView.findViewById(R.id.rocket_iv), (ImageView) itemView.findViewById(R.id.fire_iv)};

			// Each of the two touch targets gets its own listener, which holds the position from
			// this bind rather than one read at touch time.
			for (int index = 0; index < 2; ++index) {
				ImageView touchTarget = touchTargets[index];
				View.OnTouchListener touchListener = new PlanetRocketTouchListener(this, itemView, position);
				touchTarget.setOnTouchListener(touchListener);
			}

			((AppCompatImageView) itemView.findViewById(R.id.arrow_iv)).setImageResource(R.drawable.ic_right_arrow);
		} else {
			((MotionLayout) itemView.findViewById(R.id.parent_view)).setOnClickListener(null);
			((ImageView) itemView.findViewById(R.id.rocket_iv)).setOnTouchListener(null);
			((ImageView) itemView.findViewById(R.id.fire_iv)).setOnTouchListener(null);
			// The arrow load started above is cancelled, so it cannot set the arrow after this.
			this.requestManager.clear(arrowImage);
			((AppCompatImageView) itemView.findViewById(R.id.arrow_iv)).setImageResource(0);
			String shownMessage = "arrow_iv isShown " + ((AppCompatImageView) itemView.findViewById(R.id.arrow_iv)).isShown();
			logTree.d(shownMessage);
		}

	}

	@Override
	public void onBindViewHolder(PlanetViewHolder holder, int position, List<Object> list) {
		// RecyclerView calls this overload because it is overridden; the two-argument version is
		// only reached through the fallback below. For example, notifyItemChanged(2, 1) arrives
		// with payloads [1] and swaps only row 2's icon, while notifyItemChanged(2) arrives with
		// an empty list and does a full bind.
		AstronomicalObjects planet = this.astronomicalObjects.get(position);
		// An Integer payload only refreshes the play button
		if (!list.isEmpty() && list.get(0) instanceof Integer) {
			if (planet.isPlaying()) {
				Glide.with((AppCompatImageView) holder.itemView.findViewById(R.id.play_iv)).load(R.drawable.ic_pause_circle)
						.into((AppCompatImageView) holder.itemView.findViewById(R.id.play_iv));
			} else {
				Glide.with((AppCompatImageView) holder.itemView.findViewById(R.id.play_iv)).load(R.drawable.ic_play_circle)
						.into((AppCompatImageView) holder.itemView.findViewById(R.id.play_iv));
			}
		} else {
			this.onBindViewHolder(holder, position);
		}

	}

	@Override
	public PlanetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planet, parent, false);
		return new PlanetViewHolder(v);
	}

	/**
	 * The caller supplies the RequestManager, so this adapter's image loads follow the lifecycle
	 * that manager was created for.
	 */
	public AstronomicalObjectsAdapter(PlanetItemListener listener, List<AstronomicalObjects> listOfAstronomicalObjects, RequestManager requestManager) {
		super();
		this.listener = listener;
		this.astronomicalObjects = listOfAstronomicalObjects;
		this.requestManager = requestManager;
	}

	/**
	 * Row callbacks. The positions they receive were captured at bind time, except in
	 * onImageLoaded, which receives the object's current index.
	 */
	public interface PlanetItemListener {

		void onTouchReleased(View itemView, int position);

		void onPlayClicked(int position, AstronomicalObjects planet);

		void onImageLoaded(ImageView planetImage, int position);

	}

	public static final class PlanetViewHolder extends RecyclerView.ViewHolder {

		public PlanetViewHolder(View itemView) {
			super(itemView);
		}
	}
	
}
