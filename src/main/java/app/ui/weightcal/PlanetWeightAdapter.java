/*
 * RecyclerView adapter that lists planets with the user's weight scaled by each planet's au
 * factor. A full bind fills in the name, loads the picture into a PlanetImageTarget, and writes
 * the formatted weight and the KG/LB label. setUserWeight stores a new weight and requests a
 * partial rebind with a Double payload, which the payload overload routes to the weight text.
 */
package app.ui.weightcal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.PlanetWeight;

import e.c.a.i;
import e.c.a.j;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class PlanetWeightAdapter extends RecyclerView.Adapter<PlanetWeightAdapter.PlanetWeightViewHolder> {

    public final List<PlanetWeight> planetWeights;
    public final j glideRequestManager;

    /**
     * Starts at 0.0, so every row shows 0.0 until setUserWeight is called.
     */
    public double userWeight;
    public boolean useKg;

    public PlanetWeightAdapter(List<PlanetWeight> listOfPlanetWeight, j glideRequestManager) {
        y.q.c.j.e(listOfPlanetWeight, "listOfPlanetWeight");
        y.q.c.j.e(glideRequestManager, "glideRequestManager");

        this.planetWeights = listOfPlanetWeight;
        this.glideRequestManager = glideRequestManager;

        this.useKg = true;
    }

    /**
     * Truncates toward negative infinity at two decimals, then abbreviates large values. For
     * example, 1234567.899 becomes "1234567.89" and prints as "1.23M", 72.456 gives "72.45", 70
     * gives "70.0", and -1.234 gives "-1.24".
     */
    public final String formatWeight(double number) {
        // US symbols and no grouping keep the text readable by Double.parseDouble, which needs a
        // '.' separator and no grouping commas.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#.##", symbols);
        df.setGroupingUsed(false);
        df.setRoundingMode(RoundingMode.FLOOR);
        String roundedString = df.format(number);
        double roundedNumber = Double.parseDouble(roundedString);

        String formatted;
        // The thresholds test the truncated value, and %.2f then rounds half-up, so 1999999.999
        // truncates to 1999999.99 and prints as "2.00M".
        if (roundedNumber >= 1000000000) {
            formatted = String.format("%.2fB", roundedNumber / 1000000000);
            y.q.c.j.d(formatted, "java.lang.String.format(format, *args)");
        } else if (roundedNumber >= 1000000){
            formatted = String.format("%.2fM", roundedNumber / 1000000);
            y.q.c.j.d(formatted, "java.lang.String.format(format, *args)");
        } else {
            formatted = String.valueOf(roundedNumber);
        }
        return formatted;
    }

    public static final class PlanetWeightViewHolder extends RecyclerView.ViewHolder {
        public PlanetWeightViewHolder(View view) {
            super(view);
            y.q.c.j.e(view, "view");
        }
    }

    @Override
    public int getItemCount() {
        return planetWeights.size();
    }

    @Override
    public void onBindViewHolder(PlanetWeightViewHolder holder, int position) {
        y.q.c.j.e(holder, "holder");

        PlanetWeight item = planetWeights.get(position);

        TextView planetName = (TextView) holder.itemView.findViewById(R.id.planet_name_tv);
        planetName.setText(item.getName());

        Object imageSource;
        if (y.q.c.j.a(item.getImageUrl() == null ? null : StringsKt.startsWith(item.getImageUrl(), "gs://", false), Boolean.TRUE)) {
            imageSource = FirebaseStorage.getInstance().getReferenceFromUrl(item.getImageUrl());
            y.q.c.j.d(imageSource, "getInstance()\n" +
                    "                        .getReferenceFromUrl(item.imageUrl)");
        } else if (item.getImageUrl() != null) {
            imageSource = item.getImageUrl();
        } else {
            // With no URL, getImageResourceId is used as a drawable name in this package.
            // getIdentifier returns 0 when no drawable has that name.
            Context context = holder.itemView.getContext();
            imageSource = context.getResources().getIdentifier(
                    item.getImageResourceId(),
                    "drawable",
                    context.getPackageName());
        }

        // The source chosen above goes to N and R.drawable.earth to p, and the chain ends at a
        // target for this holder.
        i builder = glideRequestManager.j().N(imageSource);
        builder = (i) builder.p(R.drawable.earth);
        builder.H(new PlanetImageTarget(holder));

        AppCompatTextView planetWeightTv = (AppCompatTextView) holder.itemView.findViewById(R.id.kg_tv);
        // A null au counts as 0.0, so that row shows "0.0". For example, a weight of 80 and an au
        // of 0.25 give 20.0, shown as "20.0".
        planetWeightTv.setText(formatWeight(userWeight * (item.getAu() == null ? 0.0 : item.getAu())));

        TextView weightUnit = (TextView) holder.itemView.findViewById(R.id.unit_tv);
        weightUnit.setText(this.useKg ? "KG" : "LB");
    }

    @Override
    public void onBindViewHolder(PlanetWeightViewHolder holder, int position, List payloads) {
        y.q.c.j.e(holder, "holder");
        y.q.c.j.e(payloads, "payloads");

        onBindViewHolder(holder, position);

        if (payloads.isEmpty()) return;

        // Only the first payload is examined, although RecyclerView may merge several pending
        // payloads into this list.
        Object payload = CollectionsKt.first(payloads);
        double gravityRatio = planetWeights.get(position).getAu() == null ? 0.0 : planetWeights.get(position).getAu();

        // setUserWeight sends a Double, which lands here. A Boolean payload refreshes only the
        // unit label.
        if (payload instanceof Double) {
            AppCompatTextView planetWeightTv = (AppCompatTextView) holder.itemView.findViewById(R.id.kg_tv);
            planetWeightTv.setText(formatWeight(userWeight * gravityRatio));
        } else if (payload instanceof Boolean) {
            TextView weightUnit = (TextView) holder.itemView.findViewById(R.id.unit_tv);
            weightUnit.setText(this.useKg ? "KG" : "LB");
        }

    }

    @Override
    public PlanetWeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        y.q.c.j.e(parent, "parent");

        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_planet_weight, parent, false);
        y.q.c.j.d(view, "view");
        return new PlanetWeightViewHolder(view);
    }

    public final void setUserWeight(double newUserWeight) {
        this.userWeight = newUserWeight;
        // The value is autoboxed to a Double payload, so bound rows take the weight-only branch.
        // An empty list notifies zero items.
        notifyItemRangeChanged(0, this.planetWeights.size(), this.userWeight);
    }
}
