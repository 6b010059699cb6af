/*
 * Displays a static intro slide. It supplies its default color from resources, lets AppIntro tint
 * its R.id.main container, and always allows moving to the next page. Injection comes from
 * BaseIntroSlideFragment on attach.
 */
package app.intro;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.appintro.SlideBackgroundColorHolder;
import com.github.appintro.SlidePolicy;
import com.pelvitec.soundsofplanetsandspace.R;
import androidx.core.content.ContextCompat;

public final class SpaceSlideFragment extends BaseIntroSlideFragment implements SlidePolicy, SlideBackgroundColorHolder {

    public SpaceSlideFragment() {
        super(R.layout.fragment_app_into_space);
    }

    @Override // com.github.appintro.SlideBackgroundColorHolder
    public int getDefaultBackgroundColor() {
        // requireActivity throws IllegalStateException if this runs while the slide is detached.
        return ContextCompat.getColor(requireActivity(), R.color.appintro_slide_3_background);
    }

    @Override // com.github.appintro.SlidePolicy
    public boolean isPolicyRespected() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        y.q.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override // com.github.appintro.SlideBackgroundColorHolder
    public void setBackgroundColor(int color) {
        View view = getView();
        // A missing view or container means the color is silently not applied.
        ConstraintLayout mainContainer = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.main));
        if (mainContainer != null) {
            mainContainer.setBackgroundColor(color);
        }
    }

    @Override // com.github.appintro.SlidePolicy
    public void onUserIllegallyRequestedNextPage() {
    }
}
