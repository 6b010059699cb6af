/*
 * Holds the footer row of IxraDexAdapter; it keeps no state beyond the view, and the adapter looks
 * up the buttons on each bind.
 */
package app.ixradex.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import y.q.c.j;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
        j.e(view, "view");
    }
}
