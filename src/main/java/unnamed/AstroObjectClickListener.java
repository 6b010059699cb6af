/*
 * Click listener whose action is picked by kind. Kind 0 sends a play click, with the stored
 * position and astronomical object, to the adapter's listener. Kind 1 clicks the row's rocket
 * image and then reports a touch release.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;

import app.ui.planet.list.AstronomicalObjectsAdapter;

public final class AstroObjectClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View p0) {
        // The roles of view and item swap between kinds: kind 0 treats view as the adapter and
        // item as the object, while kind 1 treats view as the row View and item as the adapter.
        switch (this.kind) {
            case 0:
                ((AstronomicalObjectsAdapter) this.view).listener.onPlayClicked(this.position, (AstronomicalObjects) this.item);
                break;
            case 1:
                ((ImageView) ((View) this.view).findViewById(R.id.rocket_iv)).performClick();
                ((AstronomicalObjectsAdapter) this.item).listener.onTouchReleased((View) this.view, this.position);
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public AstroObjectClickListener(int kind, int position,  Object view, Object item) {
        this.kind = kind;
        this.position = position;
        this.view = view;
        this.item = item;
    }

    public final int kind;
    public final int position;
    public final Object view;
    public final Object item;
}
