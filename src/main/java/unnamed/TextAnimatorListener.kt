/*
 * Applies each animation frame to a TextView: kind 0 shows the animated value as text, kind 1 uses
 * it as a pixel text size, and any other kind throws.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.TextView

class TextAnimatorListener(private val kind : Int, private val view: Any):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        when (kind ) {
            0->(view as TextView).text = animator!!.animatedValue.toString()
            1->(view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, animator!!.animatedValue as Float)
            else->throw NullPointerException()
        }
    }
}
