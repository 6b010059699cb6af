/*
 * Shows the result of a finished quiz: the score, a picture and message picked from the
 * correct-answer ratio, the user's profile, and a confetti burst. onCreate reads the game
 * difficulty from the fragment arguments, and the share text later uses it. The score comes from
 * the activity-scoped QuizViewModel through an observed event. onResume starts the confetti and
 * onPause resets it. The back and new-quiz buttons reset the quiz before popping the back stack.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.model.Difficulty
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import unnamed.getCurrentUser
import androidx.navigation.fragment.findNavController

class QuizResultFragment: Fragment(R.layout.quiz_result_fragment) {

    /**
     * Scoped to the activity, so this fragment reads the same QuizViewModel state that the earlier
     * quiz screens in that activity wrote.
     */
    private val viewModel by activityViewModels<QuizViewModel>()
    lateinit var gameDifficulty: Difficulty

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "GAME_DIFFICULTY_KEY" argument must hold a Difficulty constant name. If it is
        // missing, a RuntimeException is thrown. If the name is unknown, valueOf throws
        // IllegalArgumentException.
        gameDifficulty = Difficulty.valueOf(arguments?.getString("GAME_DIFFICULTY_KEY") ?: throw RuntimeException("Cant start the game without gameDifficulty value"))
    }

    override fun onPause() {
        // Stops the particle stream while the fragment is paused. onResume builds a new one each
        // time the fragment returns to the foreground.
        requireView().findViewById<KonfettiView>(R.id.konfetti_view).reset()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(view?.findViewById<KonfettiView>(R.id.konfetti_view) != null) {
            // Posted so the confetti view has its width before the emitter position is set
            requireView().findViewById<KonfettiView>(R.id.konfetti_view).post {
                requireView().findViewById<KonfettiView>(R.id.konfetti_view).build()
                    .addColors(Color.YELLOW, Color.GREEN, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.BLUE)
                    .setDirection(0.0, 359.0)
                    .setSpeed(2f, 7f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(1600L)
                    .addShapes(Shape.Square, Shape.Circle)
                    .addSizes(Size(12, 5f), Size(16, 6f))
                    .setPosition(-50f, requireView().findViewById<KonfettiView>(R.id.konfetti_view).width + 50f, -50f, -50f)
                    .streamFor(150, 3500L)
            }
        }
        // Moves the result image to the end of its parent's drawing order, so it is drawn over its
        // siblings.
        requireView().findViewById<ImageView>(R.id.result_iv).bringToFront()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<KonfettiView>(R.id.konfetti_view).isVisible = true

        viewModel.score.observe(viewLifecycleOwner){
            // The block runs only when the event returns non-null content, so a given score is
            // applied at most once per returned value.
            it.getContentIfNotHandled()?.let { score->
                val (correctCount, questionCount) = score.score!! to score.outOfScore!!
                requireView().findViewById<TextView>(R.id.score_tv).text = correctCount.toString()
                requireView().findViewById<TextView>(R.id.total_question_tv).text = questionCount.toString()
                // A null points value shows as "0 points".
                requireView().findViewById<TextView>(R.id.points_tv).text = "${score.points?: "0"} points"
                when{
                    correctCount == questionCount ->{
                        requireView().findViewById<ImageView>(R.id.result_iv).setImageResource(R.drawable.win_icon)
                        requireView().findViewById<TextView>(R.id.congrats_tv).text = "Congratulations!"
                    }
                    // This uses integer division. With 10 questions the threshold is 5, and with 7
                    // it is 3, so 3 of 7 counts as "Well Done!". With 1 question, 0 correct still
                    // passes, because 0 >= 0.
                    correctCount >= (questionCount / 2)->{
                        requireView().findViewById<ImageView>(R.id.result_iv).setImageResource(R.drawable.win_icon2)
                        requireView().findViewById<TextView>(R.id.congrats_tv).text = "Well Done!"
                    }
                    // This is reached only when questionCount is 2 or more, because a smaller total
                    // already matched the branch above.
                    correctCount == DEFAULT_INDEX ->{
                        requireView().findViewById<ImageView>(R.id.result_iv).setImageResource(R.drawable.lose_icon)
                        requireView().findViewById<TextView>(R.id.congrats_tv).text = "Good try!"
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.result_iv).setImageResource(R.drawable.lose_icon)
                        requireView().findViewById<TextView>(R.id.congrats_tv).text = "Better Luck Next Time"
                    }
                }
            }
        }
        // A profile picture is loaded, circle-cropped, only when the current user has a photo URL.
        // Otherwise the image view keeps its layout image.
        val photoUrl = getCurrentUser()?.photoUrl
        if(photoUrl != null)
            Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(requireView().findViewById<ImageView>(R.id.profile_image_iv))
        requireView().findViewById<TextView>(R.id.profile_name_tv).text = AuthPref.name
        // Resets the quiz before leaving, then pops three destinations. The new-quiz button below
        // pops only two, so it lands one screen further in.
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            viewModel.resetQuiz()
            findNavController().navigateUp()
            findNavController().navigateUp()
            findNavController().navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.share_btn).setOnClickListener {
            viewModel.resetQuiz()
        }
        requireView().findViewById<MaterialButton>(R.id.new_quiz_btn).setOnClickListener {
            viewModel.resetQuiz()
            findNavController().navigateUp()
            findNavController().navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.share_btn).setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The score is read back from the text views the observer filled. Any difficulty
                // other than EASY is reported as "Hard Mode".
                putExtra(Intent.EXTRA_TEXT, "Hey, I scored ${requireView().findViewById<TextView>(R.id.score_tv).text} out of ${requireView().findViewById<TextView>(R.id.total_question_tv).text} in Space Quiz (${if(gameDifficulty==Difficulty.EASY) "Easy Mode" else "Hard Mode"}). Check out ${getString(R.string.app_name)} at: https://play.google.com/store/apps/details?id=${requireActivity().packageName} and indulge yourself in space sounds, facts, quiz and much more!")
                type = "text/plain"
            }
            // This sends ACTION_SEND directly, without a chooser. If no app can handle text
            // sharing, startActivity throws ActivityNotFoundException.
            startActivity(sendIntent)
        }
    }


}
