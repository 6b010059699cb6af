/*
 * Runs 200 ms after the easy card is tapped. It calls the fragment's i(false, false), clears
 * earlier results and cancels any pending questions job. It then selects EASY in offline mode and
 * publishes that choice as an Event on difficultyLiveData.
 */
package app.quiz.ui;

import app.glide.Event;
import app.misc.CoroutineUtils;
import app.model.Difficulty;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;

import kotlinx.coroutines.Job;

public final class EasyModeRunnable implements Runnable {

   public final DifficultyDialogFragment this$0;

   public EasyModeRunnable(DifficultyDialogFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public final void run() {
      // close the dialog
      this.this$0.i(false, false);
      QuizViewModel model = DifficultyDialogFragment.getQuizViewModel(this.this$0);
      model.getResults().clear();
      Job quizJob = model.getQuestionsJob();
      if (quizJob != null) {
         CoroutineUtils.cancel(quizJob, null, 1, null);
      }

      Difficulty difficulty = Difficulty.EASY;
      model.setDifficulty(difficulty);
      model.setOnlineMode(false);
      // Difficulty and online mode are set before setValue, because setValue notifies active
      // observers synchronously and they may read the model straight away.
      model.difficultyLiveData.setValue(new Event<>(difficulty));
   }
}
