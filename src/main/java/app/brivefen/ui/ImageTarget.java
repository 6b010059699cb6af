/*
 * Image-request target tied to one AgeCalAdapter row: b casts the delivered resource to Bitmap and
 * shows it in that row's planet_iv, while f ignores the placeholder.
 */
package app.brivefen.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvitec.soundsofplanetsandspace.R;

import y.q.c.j;

public final class ImageTarget extends e.c.a.r.i.c {
    public final AgeCalAdapter.AgeViewHolder holder;

    public ImageTarget(AgeCalAdapter.AgeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void f(Drawable placeholder) {
    }

    @Override
    public void b(Object resource, e.c.a.r.j.d transition) {
        // A resource that is not a Bitmap fails this cast with ClassCastException.
        Bitmap resource1 = (Bitmap) resource;
        j.e(resource1, "resource");
        final AppCompatImageView planetImageView = this.holder.itemView.findViewById(R.id.planet_iv);
        planetImageView.setImageBitmap(resource1);
    }
}
