package app.ads

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Recolors part of the first three characters of one spannable on each animation frame.
 */
class LoadingDotsSpanListener(
    text: String,
    private val spannable: SpannableString,
    private val span: ForegroundColorSpan,
    spanText: String,
    private val textView: TextView?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Moves the start of the colored span through the first three characters as the animation runs.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be an Int, so the animator has to be built with ofInt.
        val progress = animation.animatedValue as Int
        // Values above 3 are ignored. At 3 the span covers the empty range 3..3.
        if (progress > 3) {
            return
        }
        // For example, progress 1 colors characters 1 to 2.
        spannable.setSpan(
            span, (0 + progress), 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Setting the same span object again moves it rather than adding a second. Reassigning the
        // text shows the change; with a null textView only the spannable changes.
        textView?.text = spannable
    }
}
