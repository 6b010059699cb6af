/*
 * Runs 200 ms after the hard card is tapped and branches on AndroidUtilsKt.isNotAnonymous. A
 * non-anonymous user gets the same dialog call, result clearing and job cancellation as easy mode.
 * That user then gets either a limit-reached event or HARD online mode on difficultyLiveData.
 * Otherwise the progress bar is shown and a login request goes through UserAccountViewModel.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import app.glide.Event;
import app.misc.CoroutineUtils;
import app.model.Difficulty;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;

import kotlinx.coroutines.Job;
import unnamed.AndroidUtilsKt;

public final class HardModeRunnable implements Runnable {

   public final DifficultyDialogFragment this$0;

   public HardModeRunnable(DifficultyDialogFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public final void run() {
      boolean notAnonymous = AndroidUtilsKt.isNotAnonymous();
      if (notAnonymous) {
         // close the dialog
         this.this$0.i(false, false);
         QuizViewModel model = DifficultyDialogFragment.getQuizViewModel(this.this$0);
         model.getResults().clear();
         Job quizJob = model.getQuestionsJob();
         if (quizJob != null) {
            CoroutineUtils.cancel(quizJob, null, 1, null);
         }

         // Premium users never reach the limit. For other users, the stored QUIZ_REQUEST_COUNT (0
         // if absent) is compared with the remote daily limit. With a limit of 10, a count of 9
         // lets the quiz start, while a count of 10 or more reports the limit. A limit of 0 blocks
         // every non-premium request.
         boolean limitReached;
         if (!model.isPremium) {
            SharedPreferences prefs = model.getSharedPreferences();
            long requestCount = prefs.getLong("QUIZ_REQUEST_COUNT", 0L);
            if (model.getRemoteAppLimits().getDailyQuizLimit() > requestCount) {
               limitReached = false;
            } else {
               limitReached = true;
            }
         } else {
            limitReached = false;
         }

         if (limitReached) {
            model.limitReachedLiveData.setValue(new Event<>(Boolean.TRUE));
         } else {
            Difficulty difficulty = Difficulty.HARD;
            model.setDifficulty(difficulty);
            // Hard mode takes its questions online, as the card text says.
            model.setOnlineMode(true);
            model.difficultyLiveData.setValue(new Event<>(difficulty));
         }

      } else {
         View root = this.this$0.getView();
         ((ProgressBar) (root != null ? root.findViewById(R.id.progressBar) : null)).setVisibility(0);
         DifficultyDialogFragment fragment = this.this$0;
         fragment.i(false, false);
         // Posts the default (true) to trigger the login flow.
         ((UserAccountViewModel) fragment.userAccountViewModel$delegate.getValue()).postLoggedIn();
      }
   }
}
