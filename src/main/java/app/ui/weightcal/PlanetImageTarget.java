/*
 * Image target tied to one PlanetWeightViewHolder. Its b override puts a delivered Bitmap into the
 * row's planet_iv view, and its f override ignores the placeholder.
 */
package app.ui.weightcal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvitec.soundsofplanetsandspace.R;

import y.q.c.j;

public final class PlanetImageTarget extends e.c.a.r.i.c {

    public final PlanetWeightAdapter.PlanetWeightViewHolder holder;

    public PlanetImageTarget(PlanetWeightAdapter.PlanetWeightViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(Object resource, e.c.a.r.j.d transition) {
        // A resource that is not a Bitmap fails this cast with ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        j.e(bitmap, "resource");

        // The view is looked up again on each delivery rather than cached.
        AppCompatImageView planetIV = holder.itemView.findViewById(R.id.planet_iv);
        planetIV.setImageBitmap(bitmap);
    }

    @Override
    public void f(Drawable placeholder) {
    }
}
