/*
 * Shows an intro slide with a sign-in button. Pressing it posts a login request to the
 * UserAccountViewModel and disables the button, and any login error event enables it again. The
 * view model is taken from the host activity's store and factory, so the activity gets the same
 * instance this slide uses. The slide always lets the user move on, and AppIntro can tint its main
 * container.
 */
package app.intro;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.appintro.SlideBackgroundColorHolder;
import com.github.appintro.SlidePolicy;
import com.google.android.gms.common.SignInButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class LoginSlideFragment extends BaseIntroFragment implements SlidePolicy, SlideBackgroundColorHolder {

    /**
     * Resolved on the first getValue; both providers call requireActivity, so the fragment must be
     * attached by then.
     */
    public final Lazy userAccountViewModel;

    public LoginSlideFragment() {
        super(R.layout.fragment_app_into_login);
        // Store and factory both come from requireActivity(), which ties the view model's lifetime
        // to the activity instead of to this fragment.
        this.userAccountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserAccountViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override // com.github.appintro.SlideBackgroundColorHolder
    public int getDefaultBackgroundColor() {
        // requireActivity throws IllegalStateException if called while the slide is detached.
        return ContextCompat.getColor(requireActivity(), R.color.appintro_slide_4_background);
    }

    @Override // com.github.appintro.SlidePolicy
    public boolean isPolicyRespected() {
        // Always true, so the user can advance without signing in.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        y.q.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View rootView = getView();
        ((SignInButton) (rootView == null ? null : rootView.findViewById(R.id.login_btn))).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                ((UserAccountViewModel) LoginSlideFragment.this.userAccountViewModel.getValue()).postLoggedIn(false);
                // Disabling the button right after posting stops repeated taps from sending more
                // requests until a login error enables it again.
                View currentView = LoginSlideFragment.this.getView();
                ((SignInButton) (currentView == null ? null : currentView.findViewById(R.id.login_btn))).setEnabled(false);
            }
        });
        // Re-enable the login button when a login error arrives.
        ((UserAccountViewModel) userAccountViewModel.getValue()).getLoginError().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object event) {
                // The event value is ignored, so any emission enables the button; the null check
                // covers a view that is already gone. The observer is bound to
                // getViewLifecycleOwner, so no callbacks arrive after the view is destroyed.
                View currentView = LoginSlideFragment.this.getView();
                SignInButton loginBtn = (SignInButton) (currentView == null ? null : currentView.findViewById(R.id.login_btn));
                if (loginBtn != null) {
                    loginBtn.setEnabled(true);
                }
            }
        });
    }

    @Override // com.github.appintro.SlideBackgroundColorHolder
    public void setBackgroundColor(int color) {
        View view = getView();
        // When the view does not exist yet, is already destroyed, or has no R.id.main, the color
        // is dropped.
        ConstraintLayout mainContainer = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.main));
        if (mainContainer != null) {
            mainContainer.setBackgroundColor(color);
        }
    }

    @Override // com.github.appintro.SlidePolicy
    public void onUserIllegallyRequestedNextPage() {
    }
}
