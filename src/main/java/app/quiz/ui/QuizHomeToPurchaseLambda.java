/*
 * Navigates from the quiz home fragment to the purchase subscription destination when invoked.
 */
package app.quiz.ui;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizHomeFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class QuizHomeToPurchaseLambda extends y.q.c.k implements y.q.b.a {
    public final QuizHomeFragment fragment;

    public QuizHomeToPurchaseLambda(QuizHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        // Passes no arguments, options or extras, so the destination opens with its defaults.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.purchaseSubscriptionFragment, null, null, null);
        return y.m.a;
    }
}
