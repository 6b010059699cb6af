/*
 * Shows one quiz question from the shared QuizViewModel and collects the user's pick. onCreate
 * takes the question at the position passed in the arguments, and onViewCreated fills the option
 * list, the question text and an optional image, then stamps the start time. Tapping an option
 * stores the elapsed time, marks that option checked and posts an answer-locked event to the view
 * model. While the fragment is resumed it observes timeUp and runs AnswerTimeout for each
 * emission. selectCorrectAnswer highlights the right option in the adapter.
 */
package app.quiz.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import app.glide.Event
import app.logging.AppLog
import app.model.AnswerType
import app.ui.click.OptionAdapter
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.Question
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.adapter.Option
import kotlinx.coroutines.launch
import unnamed.base64EncodeRepeated
import unnamed.showToast

class QuestionFragment :
    QuestionFragmentBase(R.layout.question_and_answer_fragment) {
    internal val viewModel by activityViewModels<QuizViewModel>()
    private var startTimeMillis = 0L
    internal var elapsedMillis = 0L

    internal lateinit var currentQuestion: Question

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Finds the correct option by exact text match first, then by comparing
         * base64EncodeRepeated of each option's text with the answer, and throws RuntimeException
         * if both searches miss. With options Mars and Venus and the answer Venus, the first
         * search gives 1, so markOptionCorrect(1) is called.
         */
        fun selectCorrectAnswer(it: QuestionFragment) {
            var correctIndex = it.getOptionsAdapter().options.indexOfFirst { option ->
                option.text == it.currentQuestion.answer
            }

            if (correctIndex == -1)
                correctIndex = it.getOptionsAdapter().options.indexOfFirst { option ->
                    option.text.base64EncodeRepeated() == it.currentQuestion.answer
                }

            it.getOptionsAdapter().markOptionCorrect(
                correctIndex.takeIf { idx ->
                    idx != -1
                } ?: throw RuntimeException("Answer not found")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val position = requireArguments().getInt("QUESTION_ITEM_POSITION ")
        // The !! makes creation fail when the view model has no loaded question list, and get
        // throws when the position is outside that list.
        currentQuestion = viewModel.questions.value?.content?.get(position)!!
    }

    override fun onPause() {
        super.onPause()
        "onPause this = ${this.hashCode()}".log()
        // Removing the observer here and adding it again in onResume limits timeout handling to
        // the resumed state, and stops an extra observer piling up after each pause.
        viewModel.timeUp.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        "onResume this = ${this.hashCode()}".log()
        viewModel.timeUp.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                AnswerTimeout(it, this@QuestionFragment).run()

            }
        }
    }

    fun getOptionsAdapter(): OptionAdapter {
        return (requireView().findViewById<RecyclerView>(R.id.option_list).adapter as OptionAdapter)
    }

    /**
     * Lazy so the activity is only needed on first use, which happens when the adapter is built in
     * onViewCreated.
     */
    private val wrongColor by lazy {
        ContextCompat.getColorStateList(requireActivity(), R.color.colorWrong)
    }

    private val correctColor by lazy {
        ContextCompat.getColorStateList(requireActivity(), R.color.colorCorrect)
    }

    private val whiteColor by lazy {
        ContextCompat.getColor(requireActivity(), R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "onViewCreated this = ${this.hashCode()}".log()

        requireView().findViewById<RecyclerView>(R.id.option_list).isNestedScrollingEnabled = false

        // Returns before any adapter is set, so the rest of the view setup only runs for questions
        // that have options.
        if (currentQuestion.options.isEmpty()) {
            requireActivity().showToast(
                "Invalid question loaded. Please try again"
            )
            findNavController().navigateUp()
            return
        }
        requireView().findViewById<RecyclerView>(R.id.option_list).adapter = OptionAdapter(
            currentQuestion.options.map {
                Option(it, false)
            },
            {
                getOptionsAdapter().apply {
                    // Measured from startTimeMillis, which is set at the end of onViewCreated; a
                    // tap 4200 ms after setup stores 4200.
                    elapsedMillis = System.currentTimeMillis() - startTimeMillis
                    // The clicked view's adapter position picks which option gets checked.
                    options[requireView().findViewById<RecyclerView>(R.id.option_list).getChildAdapterPosition(it)].checked = true
                }
                viewModel._answerLocked.value = Event(true)
            }, wrongColor, correctColor, whiteColor
        )

        if (currentQuestion.type != AnswerType.IMAGE) {
            requireView().findViewById<AppCompatImageView>(R.id.question_iv).visibility =
                View.GONE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.question_iv).visibility =
                View.VISIBLE

            Glide.with(this)
                .load(
                    if (currentQuestion.imageUrl?.startsWith("gs://") == true)
                        FirebaseStorage.getInstance().getReferenceFromUrl(currentQuestion.imageUrl ?: "")
                    else currentQuestion.imageUrl
                )
                .into(requireView().findViewById<AppCompatImageView>(R.id.question_iv))
        }

        requireView().findViewById<AppCompatTextView>(R.id.question_tv).text =
            currentQuestion.question

        startTimeMillis = System.currentTimeMillis()
    }
}

private fun String.log() = AppLog.FOREST.debug(this)
