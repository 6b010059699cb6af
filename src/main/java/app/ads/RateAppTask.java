/*
 * Runnable that counts app launches in the "rater_key" preferences, remembers the time of the
 * first launch, and asks RequestReviewAction for a review once both thresholds are met. It does
 * nothing while the activity is finishing or destroyed.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import y.q.b.a;

public final class RateAppTask implements Runnable {
        public final MainActivity activity;
        public RateAppTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final  void run() {
            MainActivity mainActivity = activity;
            if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                MainActivity mainActivity2 = activity;
                a requestReview = new RequestReviewAction(mainActivity2);

                int  minLaunchTimes = 2;
                // 24 hours in milliseconds is 86,400,000, which fits in an int.
                int  minElapsedTimeMillis = 24 * 3600000;

                String preferencesKey = "rater_key";
                String launchCounterKey = "launch_counter_key";
                String firstLaunchKey = "first_launch_key";
                SharedPreferences.Editor editor;
                SharedPreferences pref = mainActivity2.getSharedPreferences(preferencesKey, Context.MODE_PRIVATE);
                long launchCount = pref.getLong(launchCounterKey, 0L) + 1L;
                editor = pref.edit();
                editor.putLong(launchCounterKey, launchCount);
                editor.apply();
                long firstLaunch = pref.getLong(firstLaunchKey, 0L);
                if (firstLaunch == 0L) {
                    firstLaunch = System.currentTimeMillis();
                    editor = pref.edit();
                    editor.putLong(firstLaunchKey, firstLaunch);
                    editor.apply();
                }

                // For example, the first run stores count 1 and the current time, so no review is
                // requested. A run at least a day later, with a count of 2 or more, requests one.
                // Nothing here resets the counters, so every later run that meets both conditions
                // requests a review again.
                if (launchCount >= (long)minLaunchTimes && System.currentTimeMillis() >= firstLaunch + (long)minElapsedTimeMillis) {
                    requestReview.c();
                }

            }
        }
    }
