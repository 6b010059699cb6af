/*
 * Shows quiz answer options as MaterialButton rows and later recolours one row as right or wrong.
 * Each created row view gets an OptionClickListener built from this adapter, so click handling
 * reaches itemClick and clicksLocked through the public fields. markOptionCorrect and
 * markSelectedAsWrong send a string payload through notifyItemChanged. The payload overload of
 * onBindViewHolder compares it with the same literals and applies correctTint or wrongTint
 * together with textColor.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.adapter.Option;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.misc.CoroutineUtils;
import timber.log.Timber;

public final class OptionAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference. markOptionCorrect reads this list before notifying, so an out-of-range
     * position throws there and no update is sent.
     */
    public final List<Option> options;
    public final Function1<MaterialButton, Unit> itemClick;
    public final ColorStateList wrongTint;
    public final ColorStateList correctTint;
    public final int textColor;
    public final AtomicBoolean clicksLocked;

    public OptionAdapter(List<Option> listOfOptions, Function1<? super MaterialButton, Unit> itemClick, ColorStateList wrongTint, ColorStateList correctTint, int textColor) {
        this.options = listOfOptions;
        // Unchecked cast from the wildcard type; generics are erased, so nothing is checked at
        // runtime.
        this.itemClick = (Function1<MaterialButton, Unit>) itemClick;
        this.wrongTint = wrongTint;
        this.correctTint = correctTint;
        this.textColor = textColor;
        // Starts false; once set, the option clicks are dropped.
        this.clicksLocked = new AtomicBoolean(false);
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {

        public OptionViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option,
                        parent,
                        false);
        // Attached once, when the view is created rather than on each bind; the listener is built
        // from the adapter alone, with no position.
        view.setOnClickListener(new OptionClickListener(this));
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<Option> q = this.options;
        return q.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Option question = options.get(position);
        // Plain bind sets only the text and the checkable state; tint and text colour change only
        // in the payload overload below.
        MaterialButton option = holder.itemView.findViewById(R.id.option);
        option.setText(question.getText());
        option.setCheckable(question.getChecked());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Runs the full bind first, so a payload update also refreshes text and checkable state
        // before any tint is applied.
        this.onBindViewHolder(holder, position);

        // Only the first payload is read. An empty list, as RecyclerView passes for a full rebind,
        // keeps the plain look, and an unknown string is ignored.
        if (!payloads.isEmpty()) {
            Object value = payloads.get(0);
            if (Objects.equals(value, "markSelectAsCorrect")) {
                MaterialButton button = holder.itemView.findViewById(R.id.option);
                button.setBackgroundTintList(correctTint);
                button.setTextColor(textColor);
            } else if (Objects.equals(value, "markSelectedAsWrong")) {
                MaterialButton button = holder.itemView.findViewById(R.id.option);
                button.setBackgroundTintList(wrongTint);
                button.setTextColor(textColor);
            }
        }
    }

    public final void markOptionCorrect(int position) {
        // The adapter's hashCode at the end tells apart log lines from different adapter
        // instances.
        String message = CoroutineUtils.toLogString(options.get(position).getText()) + " " + (Object) "markSelectAsCorrect" + " " + position + " " + "this " + hashCode();
        Object[] args = new Object[0];
        Timber.d(message, args);

        // The payload must match the literal compared in the payload bind exactly, or the row is
        // rebound without any tint.
        notifyItemChanged(position, "markSelectAsCorrect");
    }

    /**
     * Requests a partial rebind that paints the chosen option in the wrong-answer tint.
     */
    public final void markSelectedAsWrong(int position) {
        notifyItemChanged(position, "markSelectedAsWrong");
    }
}
