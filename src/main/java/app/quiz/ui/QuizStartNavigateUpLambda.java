/*
 * Navigates one step up from the quiz start fragment through its navigation controller when
 * invoked.
 */
package app.quiz.ui;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class QuizStartNavigateUpLambda extends y.q.c.k implements y.q.b.a {
    public final QuizStartFragment fragment;

    public QuizStartNavigateUpLambda(QuizStartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return y.m.a;
    }
}
