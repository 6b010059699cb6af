/*
 * Builds a fragment from the benefits layout and gives it a close button and a window animation,
 * on top of HiltBaseDialogFragment's context and injection setup. onCreate passes the constant 1
 * and DialogStyle to the inherited l. onCreateView inflates the layout, and onViewCreated binds
 * close_btn to the inherited i. onActivityCreated runs after the Dialog exists and sets its window
 * animation style.
 */
package app.ui.purchase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.pelvitec.soundsofplanetsandspace.R;

public final class BenefitsDialogFragment extends app.ui.purchase.HiltBaseDialogFragment {

    @java.lang.Override()
    public void onActivityCreated(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inherited Dialog field and its window can each be null; either case leaves params
        // null and the animation style untouched.
        Dialog dialog = this.r;
        WindowManager.LayoutParams params = null;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                params = window.getAttributes();
            }
        }
        if (params != null) {
            // The attributes object is edited in place; it is not passed back through
            // setAttributes.
            params.windowAnimations = R.style.MyAnimation_Window;
        }
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l(1, R.style.DialogStyle);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_benifits_dialog, container, false);
    }

    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view that onCreateView just produced, so close_btn is looked up
        // inside the benefits layout.
        View root = getView();
        ((MaterialButton) (root == null ? null : root.findViewById(R.id.close_btn)))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                BenefitsDialogFragment.this.i(false, false);
            }
        });
    }

    public BenefitsDialogFragment() {
        super();
    }
}
