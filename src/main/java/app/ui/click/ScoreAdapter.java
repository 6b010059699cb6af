/*
 * Lists Score entries in a RecyclerView in one of three layouts, chosen once per adapter by
 * viewType. getItemViewType reports that constant for every row. onCreateViewHolder inflates the
 * shared highscore row layout for types 0 to 2 and attaches a ScoreItemClickListener, which
 * forwards clicks to clickListener. onBindViewHolder then fills the row according to the holder's
 * type. Types 0 and 2 show name, score, out-of-score, points, date and rank; type 1 hides the
 * score and date fields. Any other viewType throws, both in create and in bind.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import c0.a.a.g;
import c0.b.a.o;
import c0.b.a.r;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.Score;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Score> scores;
    /**
     * Fixed for the life of the adapter and returned for every position, so all rows take the same
     * binding branch.
     */
    public final int viewType;
    public final Function1<View, Unit> clickListener;

    public ScoreAdapter(List<Score> listOfScore, int viewType, Function1<? super View, Unit> clickListener) {
        this.scores = listOfScore;
        this.viewType = viewType;
        // Unchecked cast of the wildcard listener; at runtime the type is the same after erasure.
        this.clickListener = (Function1<View, Unit>) clickListener;
    }

    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {

        public ScoreViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = null;

        // All three accepted types inflate the same layout; they differ only in what binding fills
        // or hides.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_highscore_item, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_highscore_item, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_highscore_item, parent, false);
                break;
            default:
                throw new RuntimeException("itemView not found");
        }

        // The listener keeps only the adapter and hands the clicked View to clickListener, so the
        // View is what identifies the row.
        view.setOnClickListener(new ScoreItemClickListener(this));

        return new ScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;


        // The holder's type always equals viewType, because getItemViewType never varies by
        // position.
        switch (holder.getItemViewType()) {
            case 0:
                View itemViewId0 = holder.itemView;

                Score scoreId0 = scores.get(position);

                TextView nameTvId0 = itemViewId0.findViewById(R.id.name_tv);
                nameTvId0.setText(scoreId0.getName());

                AppCompatTextView scoreTopTvId0 = itemViewId0.findViewById(R.id.score_top_tv);
                scoreTopTvId0.setText(String.valueOf(scoreId0.getScore()));

                AppCompatTextView scorebottomTvId0 = itemViewId0.findViewById(R.id.score_bottom_tv);
                scorebottomTvId0.setText(String.valueOf(scoreId0.getOutOfScore()));

                TextView pointsTvId0 = itemViewId0.findViewById(R.id.points_tv);
                // A null points value shows as an empty string rather than the text "null".
                Long points = scoreId0.getPoints();
                if (null != points) {
                    str = points.toString();
                } else {
                    str = "";
                }
                pointsTvId0.setText(str);

                TextView dateTimeTvId0 = itemViewId0.findViewById(R.id.date_time_tv);
                Date dateTime = scoreId0.getDateTime();
                // A missing date falls back to the moment of binding, so getTime below is never
                // called on null.
                if (null == dateTime) {
                    dateTime = new Date();
                }
                c0.b.a.d ofEpochMilli = c0.b.a.d.u(dateTime.getTime());
                o zoneId = o.u();
                c0.b.a.e_2 date = r.J(ofEpochMilli, zoneId).g_3.g_3;
                g.a.h(c0.b.a.t.a.i_3, "formatter");
                String date2String = c0.b.a.t.a.i_3.a(date);
                dateTimeTvId0.setText(date2String);

                TextView positionTvId0 = itemViewId0.findViewById(R.id.position_tv);
                // Rank is 1-based: position 0 shows "#1" and position 9 shows "#10".
                positionTvId0.setText("#" + (position + 1));

                break;
            // Type 1 shows name, points and rank only.
            case 1:
                View itemViewId1 = holder.itemView;
                Score scoreId1 = scores.get(position);

                TextView nameIdTvId1 = itemViewId1.findViewById(R.id.name_tv);
                nameIdTvId1.setText(scoreId1.getName());

                AppCompatTextView scoreTopTvId1 = itemViewId1.findViewById(R.id.score_top_tv);
                // Set GONE and never made visible again in this adapter; this holds because
                // RecyclerView rebinds a holder only for its own view type.
                scoreTopTvId1.setVisibility(View.GONE);

                AppCompatTextView scorebottomTvId1 = itemViewId1.findViewById(R.id.score_bottom_tv);
                scorebottomTvId1.setVisibility(View.GONE);

                TextView pointsTvId1 = itemViewId1.findViewById(R.id.points_tv);

                Long pointsId1 = scoreId1.getPoints();
                if (null != pointsId1) {
                    str = pointsId1.toString();
                } else {
                    str = "";
                }
                pointsTvId1.setText(str);

                TextView dateTimeTvId1 = itemViewId1.findViewById(R.id.date_time_tv);
                dateTimeTvId1.setVisibility(View.GONE);

                TextView positionTvId1 = itemViewId1.findViewById(R.id.position_tv);
                positionTvId1.setText("#" + (position + 1));

                break;

            // Binds the same fields in the same way as type 0.
            case 2:
                View itemViewId2 = holder.itemView;

                Score scoreId2 = scores.get(position);


                TextView nameIdTvId2 = itemViewId2.findViewById(R.id.name_tv);
                nameIdTvId2.setText(scoreId2.getName());

                AppCompatTextView scoreTopTvId2 = itemViewId2.findViewById(R.id.score_top_tv);
                scoreTopTvId2.setText(String.valueOf(scoreId2.getScore()));

                AppCompatTextView scorebottomTvId2 = itemViewId2.findViewById(R.id.score_bottom_tv);
                scorebottomTvId2.setText(String.valueOf(scoreId2.getOutOfScore()));

                TextView pointsTvId2 = itemViewId2.findViewById(R.id.points_tv);

                Long pointsId2 = scoreId2.getPoints();
                if (null != pointsId2) {
                    str = pointsId2.toString();
                } else {
                    str = "";
                }
                pointsTvId2.setText(str);

                TextView dateTimeTvId2 = itemViewId2.findViewById(R.id.date_time_tv);
                Date dateTimeId2 = scoreId2.getDateTime();

                if (null == dateTimeId2) {
                    dateTimeId2 = new Date();
                }
                c0.b.a.d ofEpochMilliId2 = c0.b.a.d.u(dateTimeId2.getTime());
                o zoneIdId2 = o.u();
                c0.b.a.e_2 dateId2 = r.J(ofEpochMilliId2, zoneIdId2).g_3.g_3;
                g.a.h(c0.b.a.t.a.i_3, "formatter");
                String date2StringId2 = c0.b.a.t.a.i_3.a(dateId2);
                dateTimeTvId2.setText(date2StringId2);
                TextView positionTvId2 = itemViewId2.findViewById(R.id.position_tv);
                positionTvId2.setText("#" + (position + 1));
                break;
            // Matches the create-time default, so an unexpected type fails in both places.
            default:
                throw new RuntimeException("itemView not found");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored; one adapter never mixes layouts.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference; later changes to it reach the screen only after a
        // notify call.
        return scores.size();
    }


}
