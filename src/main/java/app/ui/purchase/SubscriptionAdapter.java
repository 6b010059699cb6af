/*
 * Binds each PurchaseItem and its SkuDetails to a subscription card in a RecyclerView. A card
 * shows the cleaned title, total price, per-period price, currency symbol, colours and labels. It
 * also shows a savings percentage measured against the first item whose period is 1.
 * onCreateViewHolder attaches one ItemClickListener per row view, and that listener hands the view
 * to the function given to the constructor. The item list is held by reference and is not modified
 * here.
 */
package app.ui.purchase;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import y.m;

public final class SubscriptionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<app.ui.purchase.SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.pelvitec.soundsofplanetsandspace.model.PurchaseItem> purchaseItems;

    @org.jetbrains.annotations.NotNull()
    public final y.q.b.l<android.view.View, y.m> itemClickListener;

    /** Removes a trailing parenthesised suffix from SKU titles. */
    @org.jetbrains.annotations.NotNull()
    public final y.w.c titleRegex;

    @java.lang.Override()
    public int getItemCount() {
        return purchaseItems.size();
    }

    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    app.ui.purchase.SubscriptionAdapter.SubscriptionViewHolder holder, int position) {
        PurchaseItem item = purchaseItems.get(position);
        View itemView = holder.itemView;
        SkuDetails skuDetail = item.getSkuDetail();
        Locale locale = Locale.getDefault();
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        // The symbol is localised to the default locale, so USD shows as "$" under en-US.
        Currency currency = Currency.getInstance(skuDetail.getPriceCurrencyCode());
        String symbol = currency.getSymbol(locale);
        ((CardView) itemView.findViewById(R.id.parent_card)).setCardBackgroundColor(Color.parseColor(item.getCardBgColor()));
        TextView titleView = (AppCompatTextView) itemView.findViewById(R.id.plan_title_tv);
        String title = skuDetail.getTitle();
        // Only a space-prefixed parenthesised part at the very end is stripped, so "Monthly (Some
        // App)" becomes "Monthly".
        String cleanTitle = titleRegex.g.matcher(title).replaceAll("");
        titleView.setText(cleanTitle);
        ((TextView) itemView.findViewById(R.id.billed_amount_tv)).setText(skuDetail.getPrice());
        ((TextView) itemView.findViewById(R.id.billed_amount_tv))
                .setTextColor(Color.parseColor(item.getTotalBillAmountColor()));
        ((AppCompatTextView) itemView.findViewById(R.id.billed_every_tv)).setText(item.getBilledEveryLabel());
        long micros = 1000000;
        // Long division drops the fractional part, so 4,990,000 micros gives 4, not 4.99; every
        // figure below uses this truncated value.
        long price = skuDetail.getPriceAmountMicros() / micros;
        ((TextView) itemView.findViewById(R.id.currency_tv)).setText(symbol);
        TextView amountView = (AppCompatTextView) itemView.findViewById(R.id.amount_big_tv);
        double totalPrice = price;
        double period = item.getPeriod();
        // With price 59 and period 12 this is 4.9166...
        double pricePerPeriod = totalPrice / period;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat format = new DecimalFormat("#.##", symbols);
        format.setGroupingUsed(false);
        // CEILING rounds up at two decimals, and Locale.US forces a "." separator so that
        // Double.parseDouble can read the text back; 4.9166... becomes "4.92".
        format.setRoundingMode(RoundingMode.CEILING);
        String formatted = format.format(pricePerPeriod);
        double roundedPrice = Double.parseDouble(formatted);
        // Whole values print without a fraction: 5.0 shows as "5", and 4.92 stays "4.92".
        amountView.setText(roundedPrice % 1.0 == 0.0 ? String.valueOf((int) roundedPrice)
                : String.valueOf(roundedPrice));
        ((TextView) itemView.findViewById(R.id.per_tv)).setText(item.getPerLabel());

        // Monthly plan price is the reference for the savings figure
        PurchaseItem monthlyItem = null;
        // The first item with period 1 is the reference; if there is none, no card shows savings.
        for (PurchaseItem candidate : purchaseItems) {
            if (candidate.getPeriod() == 1) {
                monthlyItem = candidate;
                break;
            }
        }
        Long monthlyPrice = null;
        SkuDetails monthlyDetails;
        if (monthlyItem == null) {
            monthlyDetails = null;
        } else {
            monthlyDetails = monthlyItem.getSkuDetail();
        }
        if (monthlyDetails != null) {
            // Truncated to whole units, the same way as price, so both sides of the comparison
            // match.
            monthlyPrice = monthlyDetails.getPriceAmountMicros() / micros;
        }
        TextView savingsView = (TextView) itemView.findViewById(R.id.savings_tv);
        savingsView.setTextColor(Color.parseColor(item.getSavingsTextColor()));
        // The reference plan itself, with period 1, never shows savings.
        if (monthlyPrice != null && item.getPeriod() != 1) {
            double monthly = monthlyPrice.longValue();
            double yearlyAtMonthly = monthly * 12.0;
            double yearlyAtPlan = price * (12 / item.getPeriod());
            // With a monthly price of 6 and a 12-period plan at 59: (72 - 59) / 72 * 100 =
            // 18.05..., which Math.ceil below turns into "19 % savings".
            double savings = (yearlyAtMonthly - yearlyAtPlan) / yearlyAtMonthly * 100.0;
            // Negative savings, where the plan costs more per year than the monthly rate, hide the
            // label. A zero monthly price yields NaN or negative infinity, which fails this test
            // too.
            if (savings >= 0.0) {
                savingsView.setText((int) Math.ceil(savings) + " % savings");
                savingsView.setVisibility(View.VISIBLE);
            } else {
                savingsView.setVisibility(View.GONE);
            }
        } else {
            savingsView.setVisibility(View.GONE);
        }
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public app.ui.purchase.SubscriptionAdapter.SubscriptionViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_subscription, parent, false);
        // Attached once per created view, not on each bind; the bound item is found later from the
        // view's adapter position.
        view.setOnClickListener(new ItemClickListener(this, view));
        return new SubscriptionViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public SubscriptionAdapter(@org.jetbrains.annotations.NotNull()
    java.util.List<com.pelvitec.soundsofplanetsandspace.model.PurchaseItem> purchaseItems, @org.jetbrains.annotations.NotNull()
    y.q.b.l<? super android.view.View, y.m> itemClickListen) {
        super();
        this.purchaseItems = purchaseItems;
        // Unchecked cast that narrows the wildcard function type to the field's exact type.
        this.itemClickListener = (y.q.b.l<View, m>) itemClickListen;
        // Built once per adapter and reused on every bind.
        this.titleRegex = new y.w.c("(?> \\(.+?\\))$");
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static final class SubscriptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public SubscriptionViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
        }
    }
}
