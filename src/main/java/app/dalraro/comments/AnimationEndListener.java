/*
 * Animator listener that does nothing when an animation ends.
 */
package app.dalraro.comments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
