/*
 * RecyclerView adapter that fills one row per entry of planets with its name, image, elapsed time
 * in that entry's rotation and revolution periods, and a sentence about the next planet birthday.
 * onCreateViewHolder inflates item_planet_age, and onBindViewHolder does all the work on each
 * bind. It starts an image request delivered to an ImageTarget, derives days and years from the
 * hours between birthday and r.I(), and asks yearsAndUntil for the age and day count used in the
 * sentence. birthday is one public mutable field shared by every row, starting as r.I() at
 * construction; a new value shows only on rows bound afterwards.
 */
package app.brivefen.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import c0.b.a.r;

import app.glide.TypefaceSpan;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.BriveFen;

import e.c.a.i;
import e.c.a.j;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.res.ResourcesCompat;
import timber.log.Timber;
import kotlin.text.StringsKt;

/**
 * Binds one row per BriveFen, showing the time elapsed since birthday in that planet's days
 * and years plus the next planet birthday.
 */
public final class AgeCalAdapter extends RecyclerView.Adapter<AgeCalAdapter.AgeViewHolder> {
    public final List<BriveFen> planets;
    public final j glideManager;
    /**
     * Reference moment all figures are measured from; a value after r.I() makes the elapsed counts
     * negative.
     */
    public r birthday;

    // Constructor for the adapter
    public AgeCalAdapter(List<BriveFen> listOfPlanetWeight,
                         j glideRequestManager) {
        y.q.c.j.e(listOfPlanetWeight, "listOfPlanetWeight");
        y.q.c.j.e(glideRequestManager, "glideRequestManager");
        planets = listOfPlanetWeight;
        glideManager = glideRequestManager;
        r now = r.I();
        y.q.c.j.d(now, "now()");
        birthday = now;
    }

    // Format double values down to the nearest hundredth (#.##)
    public final Double formatDown(double number) {
        // Floors by printing and reparsing: FLOOR rounds toward negative infinity, so 3.14159
        // gives 3.14 and -1.231 gives -1.24; US symbols keep a dot separator that
        // Double.parseDouble can read in any default locale.
        final DecimalFormatSymbols usSymbols = new DecimalFormatSymbols(Locale.US);
        final DecimalFormat df = new DecimalFormat("#.##", usSymbols);
        final String output;

        df.setGroupingUsed(false);
        df.setRoundingMode(RoundingMode.FLOOR);
        output = df.format(number);

        return Double.parseDouble(output);
    }

    @Override
    public int getItemCount() {
        return planets.size();
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        y.q.c.j.e(holder, "holder");
        final BriveFen planet = planets.get(position);
        TextView planetTv = holder.itemView.findViewById(R.id.planet_name_tv);
        planetTv.setText(planet.getName());

        final boolean imageUrlIsStorageUri =
                y.q.c.j.a(planet.getImageUrl() == null ? null : Boolean.valueOf(StringsKt.startsWith(planet.getImageUrl(), "gs://", false)), Boolean.TRUE);

        final Object imageModel =
            imageUrlIsStorageUri ? e.h.d.j0.c.a().c(planet.getImageUrl())
                : planet.getImageUrl() != null ? planet.getImageUrl()
                    : holder.itemView.getContext().getResources()
                    .getIdentifier(planet.getImageResourceId(), "drawable",
                    holder.itemView.getContext().getPackageName());

        final i glideRequest = (i) glideManager.j()
                .N(imageModel)
                .p(R.drawable.earth);

        // The request goes to H with an ImageTarget for this holder, whose b sets the bitmap on
        // planet_iv.
        glideRequest.H(new ImageTarget(holder));

        Double rotationPeriod = planet.getRotationPeriod();
        // HOURS.between yields a long, so dividing by the int 24 truncates before widening: 50
        // hours gives 2 days.
        final c0.b.a.v.b dayTime = c0.b.a.v.b.HOURS;
        // whole days since creation
        double timeDiff = dayTime.between(birthday, r.I()) / 24;
        y.q.c.j.c(rotationPeriod);
        // 10 elapsed days over a rotationPeriod of 0.41 gives 24.39; a rotationPeriod of 0 makes
        // the quotient infinite, which formatDown formats as a symbol parseDouble rejects.
        String days = String.valueOf(formatDown(timeDiff / rotationPeriod));

        Double revolutionPeriod = planet.getRevolutionPeriod();
        y.q.c.j.c(revolutionPeriod);
        final double earth = 0.99;
        // periods below 8766.24 are scaled by the same factor as the elapsed days
        final double planetYears = revolutionPeriod < 8766.24 ?
                planet.getRevolutionPeriod() / earth :
                planet.getRevolutionPeriod();

        // Below the threshold the 0.99 divides both sides and cancels, so years is elapsed days
        // over revolutionPeriod; at or above it, elapsed days over 0.99 times revolutionPeriod.
        final double revPeriodWholeNumber = formatDown(timeDiff / earth / planetYears);
        final String years = String.valueOf(revPeriodWholeNumber);

        AppCompatTextView daysTv = holder.itemView.findViewById(R.id.days_tv);
        AppCompatTextView yearsTv = holder.itemView.findViewById(R.id.years_tv);
        daysTv.setText(days);
        yearsTv.setText(years);

        // yearsAndUntil always stores both keys, so as written neither throw below is reached.
        final Map<String, Double> timeMap =  yearsAndUntil(birthday, planet);
        final Double humanYears = timeMap.get("years");
        if (humanYears == null) {
            throw new IllegalStateException("years cannot be null");
        }
        final Double untilRawTime = timeMap.get("until");
        if (untilRawTime == null) {
            throw new IllegalStateException("until cannot be null");
        }
        final String noYearsAndToday = "Happy birthday today";
        final String notBornYet = "You haven't been born yet!";
        final String date = "You will turn ";
        final String sOrNot = humanYears != 1 ? "s" : "";
        final String middle = " year"+sOrNot+" old on ";
        final double until = untilRawTime;

        final SpannableStringBuilder nextByDaySpan = new SpannableStringBuilder();
        // humanYears is 0 only when no whole day has passed: a same-day birthday has until 0 and
        // reads as today, while a birthday 3 days ahead gives until = ceil(0 - (-3)) = 3 and the
        // not-born-yet text.
        if (humanYears == 0 && until == 0) {
            nextByDaySpan.append(noYearsAndToday);
        } else if (humanYears == 0) {
            nextByDaySpan.append(notBornYet);
        } else {
            if (Double.isNaN(humanYears)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            final String humanYearsText = Math.round(humanYears) + " ";
            final r instant = r.I();
            final c0.b.a.f instantDateTime = instant.g_3;
            // The next-birthday value is r.I() rebuilt with floor(until) passed to S on its date
            // part, keeping its time and its i and h fields.
            final r nextByDay =
                    r.K(instantDateTime.O(
                            instantDateTime.g_3.S((long) Math.floor(until)),
                            instantDateTime.h), instant.i, instant.h);

            final String dayOfNextBirthdayAndDate = nextByDay.F(c0.b.a.t.a.b("E, MMM dd, yyyy"));

            nextByDaySpan.append(date)
                    .append(humanYearsText)
                    .append(planet.getAdjective())
                    .append(middle)
                    .append(dayOfNextBirthdayAndDate);


            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                final Typeface font;
                try {
                    font = ResourcesCompat.getFont(holder.itemView.getContext(),
                            R.font.source_sans_pro_bold);

                    // Offsets follow the append order: "You will turn " is 14 characters and "2 "
                    // is 2, so this span covers 14 to 16.
                    nextByDaySpan.setSpan(new TypefaceSpan(font),
                            date.length(),
                            date.length()+humanYearsText.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    final String adjective = planet.getAdjective();
                    // A null adjective counts as 0; with a 7-letter adjective and " years old on "
                    // (14), dateStart is 14 + 2 + 7 + 14 = 37.
                    final int dateStart = date.length()+humanYearsText.length()
                            +(adjective == null ? 0 : adjective.length())+middle.length();

                    nextByDaySpan.setSpan(new TypefaceSpan(font),
                            dateStart,
                            dateStart + dayOfNextBirthdayAndDate.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                } catch (Resources.NotFoundException exception) {
                    // getFont throws before either setSpan, so a missing font leaves the sentence
                    // without spans.
                    Timber.e(exception, "getFont error on AgeCalAdapter");
                }
            }
        }

        final TextView myBirthdayInfo = holder.itemView.findViewById(R.id.next_bday_tv);
        myBirthdayInfo.setText(nextByDaySpan);

    }

    /*
     * Returns the age in planet years and the days until the next planet birthday
     */
    private Map<String, Double> yearsAndUntil(r epochTime, BriveFen planet) {
        // One revolutionPeriod is added per pass until the total reaches the day count, so years
        // is the age at the next planet birthday: 700 days with a period of 365 gives 730, years
        // 2, until 30.
        final long day = c0.b.a.v.b.DAYS.between(epochTime, r.I());
        double daysCounted = 0;
        double years = 0;
        // Needs a positive revolution period; with 0 and any elapsed day the total never grows and
        // the loop does not end.
        while (day > daysCounted) {
            Double revolution = planet.getRevolutionPeriod();
            y.q.c.j.c(revolution);
            daysCounted += revolution;
            years += 1;
        }

        Map<String, Double> yearsAndUntilMap = new HashMap<>();
        yearsAndUntilMap.put("years", years);
        // ceil matters for fractional periods: 730.5 counted against 700 days gives 30.5, stored
        // as 31.
        yearsAndUntilMap.put("until",
                Math.ceil(daysCounted - day));

        return yearsAndUntilMap;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        y.q.c.j.e(parent , "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_planet_age, parent, false);
        y.q.c.j.d(view, "view");

        return new AgeViewHolder(view);
    }

    public static final class AgeViewHolder extends RecyclerView.ViewHolder {
        public AgeViewHolder(View view) {
            super(view);
            y.q.c.j.e(view, "view");
        }
    }

}
