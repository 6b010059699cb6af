/*
 * Touch listener for a planet row's rocket or fire image. It reports each finger lift to
 * onTouchReleased, passing the row view and the position captured at bind time.
 */
package app.ui.planet.list;

import android.view.MotionEvent;
import android.view.View;

public final class PlanetRocketTouchListener implements View.OnTouchListener {

	public final AstronomicalObjectsAdapter adapter;

	public final View itemView;

	public final int position;

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// 1 is MotionEvent.ACTION_UP
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.adapter.listener.onTouchReleased(this.itemView, this.position);
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	public PlanetRocketTouchListener(AstronomicalObjectsAdapter adapter, View itemView, int position) {
		super();
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}
}
