/*
 * Animator listener that switches an image view to the filled like drawable as soon as the
 * animation starts.
 */
package app.dalraro.comments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.pelvitec.soundsofplanetsandspace.R;

public final class LikeAnimationListener extends AnimatorListenerAdapter {
    /**
     * Set once in the constructor; the start callback writes to this same view each time the
     * animation starts.
     */
    public final ImageView icon;

    @Override
    public void onAnimationStart(Animator animation) {
        this.icon.setImageResource(R.drawable.ic_like_filed);
    }

    public LikeAnimationListener(ImageView imageView) {
        this.icon = imageView;
    }
}
