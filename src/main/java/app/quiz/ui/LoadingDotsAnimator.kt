/*
 * Colours a shrinking run of characters each animation frame by moving one span over spannedText
 * and putting the text into a TextView. The animator's value is read as an Int, and values above 3
 * are ignored.
 */
package app.quiz.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment

class LoadingDotsAnimator(
    text: String,
    private val spannedText: SpannableString,
    private val colorSpan: ForegroundColorSpan,
    color: String,
    private val fragment: QuizStartFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val progress: Int = animation.animatedValue as Int

        if (progress <= 3) {
            // Setting an attached span again moves it. For example, progress 1 covers 25 to 27,
            // which is two characters, and progress 3 covers 27 to 27, which is empty.
            spannedText.setSpan(colorSpan, 24 + progress, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            fragment.view?.findViewById<TextView>(R.id.reminding_questions_tv)?.apply {

                text = spannedText

            }
        }
    }
}
