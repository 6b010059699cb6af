/*
 * Holds one name/value row of IxraDexAdapter. Its static create method inflates
 * item_planet_details against the parent without attaching it, and RecyclerView adds the view
 * itself later.
 */
package app.ixradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;

import y.q.c.j;

public final class PlanetDetailViewHolder extends RecyclerView.ViewHolder {

    public PlanetDetailViewHolder(View view) {
        super(view);
        j.e(view, "view");
    }

    public static final PlanetDetailViewHolder create(ViewGroup parent) {
        j.e(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planet_details, parent, false);
        j.d(inflate, "view");
        return new PlanetDetailViewHolder(inflate);
    }
}
