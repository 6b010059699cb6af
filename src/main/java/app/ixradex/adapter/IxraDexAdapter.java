/*
 * Shows a list of name/value string pairs, one row per pair, followed by a footer row with next,
 * previous and scroll-to-top buttons. getItemCount adds one slot for the footer, and
 * getItemViewType tells the footer apart from data rows. onCreateViewHolder inflates the matching
 * layout. onBindViewHolder either fills the two text views from the pair at that position or
 * attaches ButtonClickListener instances that forward button events to clickListener.
 */
package app.ixradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;

import java.util.List;

import kotlin.Pair;

import y.m;
import y.q.b.l;
import y.q.c.j;
import y.t.e_2;

public final class IxraDexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Pair<String, String>> listOfData;

    public final PlanetDetailFragment.ListConfig callbacks;

    /**
     * Receives every footer button event through ButtonClickListener, which reaches it via this
     * adapter.
     */
    public final l<Object, m> clickListener;

    public IxraDexAdapter(List<Pair<String, String>> listOfData, PlanetDetailFragment.ListConfig callbacks, l<Object, m> clickListener) {
        super();
        j.e(listOfData, "listOfData");
        j.e(clickListener, "clickListener");

        this.listOfData = listOfData;
        this.callbacks = callbacks;
        this.clickListener = clickListener;
    }

    // Item count: one row per data pair plus the footer.
    @Override
    public int getItemCount() {
        // For example, three pairs give four items; the one after the data rows is the footer.
        return this.listOfData.size() + 1;
    }

    // View type: 1 for the footer after the last data row, else 0.
    @Override
    public int getItemViewType(int i) {
        j.e(this.listOfData, "$this$indices");
        return i > new e_2(0, this.listOfData.size() - 1).h ? 1 : 0;
    }

    // Binds a data row or wires the footer buttons.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        j.e(holder, "holder");
        // Branches on the holder's own view type, so a footer holder is never used to index
        // listOfData.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            ((AppCompatButton) holder.itemView.findViewById(R.id.button_scroll_to_top)).setTextColor(-1);
            ((AppCompatButton) holder.itemView.findViewById(R.id.button_next)).setTextColor(-1);
            ((AppCompatButton) holder.itemView.findViewById(R.id.button_previous)).setTextColor(-1);
            // Fresh listeners are set on every bind, replacing earlier ones; each keeps this
            // adapter as its target.
            holder.itemView.findViewById(R.id.button_next).setOnClickListener(new ButtonClickListener(0, this));
            holder.itemView.findViewById(R.id.button_previous).setOnClickListener(new ButtonClickListener(1, this));
            holder.itemView.findViewById(R.id.button_scroll_to_top).setOnClickListener(new ButtonClickListener(2, this));
            return;
        }
        // For data rows the position indexes listOfData directly, which works because the footer
        // comes after all data rows.
        Pair<String, String> pair = this.listOfData.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name_tv)).setText(pair.getFirst());
        ((TextView) holder.itemView.findViewById(R.id.name_value)).setText(pair.getSecond());
    }

    // Creates the holder for the given view type.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        // View types other than 0 and 1 also get a data-row holder, so only type 1 yields a
        // footer.
        if (viewType != 0) {
            if (viewType != 1) {
                return PlanetDetailViewHolder.create(parent);
            }
            // With attachToRoot false the view is not added to the parent here; RecyclerView adds
            // it, and the parent only supplies layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planet_details_footer, parent, false);
            j.d(view, "view");
            return new FooterViewHolder(view);
        }
        return PlanetDetailViewHolder.create(parent);
    }
}
