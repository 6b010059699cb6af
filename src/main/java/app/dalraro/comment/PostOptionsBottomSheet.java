/*
 * Bottom sheet offering actions on a story or comment post. newInstance stores the id, content and
 * kind as strings in the arguments. onCreate reads them back with empty-string and STORY
 * fallbacks. onViewCreated builds the report label from the kind and wires the report and dismiss
 * rows. It also wires the archive and edit rows when the activity-scoped UserAccountViewModel has
 * loginPending set. Clicks go to PostOptionClickListener kinds 0 to 2, each of which receives this
 * sheet.
 */
package app.dalraro.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.PostKind;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import unnamed.AndroidUtilsKt;
import unnamed.PostOptionClickListener;

import y.q.c.j;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PostOptionsBottomSheet extends InjectableBottomSheetFragment {
    private static final String POST_CONTENT_KEY = "POST_CONTENT_KEY";
    private static final String POST_ID_KEY = "POST_ID_KEY";
    private static final String POST_TYPE_KEY = "POST_TYPE_KEY";
    /**
     * Both ViewModels come from the activity's store and default factory, so they are the same
     * instances the activity and its other fragments use.
     */
    public final Lazy mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityViewModelStoreProvider(1, this), new ActivityViewModelFactoryProvider(1, this));
    /**
     * Set in onCreate; onViewCreated throws if it is still null.
     */
    public PostKind postType;
    public final Lazy userAccountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserAccountViewModel.class), new ActivityViewModelStoreProvider(0, this), new ActivityViewModelFactoryProvider(0, this));
    public String postContent, postId;

    /**
     * The kind is stored by enum name and restored with PostKind.valueOf, so the stored name must
     * match a PostKind constant when read back.
     */
    public static final PostOptionsBottomSheet newInstance(String storyId, String title, PostKind postType) {
        j.e(storyId, "storyId");
        j.e(title, "title");
        j.e(postType, "postType");
        PostOptionsBottomSheet myBottomSheetFragment = new PostOptionsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString(POST_ID_KEY, storyId);
        bundle.putString(POST_CONTENT_KEY, title);
        bundle.putString(POST_TYPE_KEY, postType.name());
        myBottomSheetFragment.setArguments(bundle);
        return myBottomSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getString with a default returns the default for a missing or null entry.
        // Together with the null arguments check, this keeps the field from ever being null.
        String content = arguments == null ? null : arguments.getString(POST_CONTENT_KEY, "");
        this.postContent = content == null ? "" : content;
        Bundle arguments2 = getArguments();
        String id = arguments2 == null ? null : arguments2.getString(POST_ID_KEY, "");
        this.postId = id == null ? "" : id;
        Bundle arguments3 = getArguments();
        // A missing kind defaults to STORY. A name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        String type = arguments3 == null ? null : arguments3.getString(POST_TYPE_KEY, PostKind.STORY.name());
        this.postType = PostKind.valueOf(type == null ? PostKind.STORY.name() : type);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.stories_bottom_sheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        // A blank id, such as the empty string from a missing argument or one made only of
        // whitespace, shows an error toast and requests dismissal.
        if (StringsKt.isBlank(this.postId)) {
            androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
            j.d(requireActivity, "requireActivity()");
            AndroidUtilsKt.showToast(requireActivity, "Invalid Story", 0);
            dismiss();
        }
        // The archive and edit rows are made visible and clickable only when loginPending is true;
        // otherwise they keep their layout state. The edit row gets the shared no-op listener.
        if (((UserAccountViewModel) this.userAccountViewModel.getValue()).loginPending) {
            View view2 = getView();
            View findViewById = view2 == null ? null : view2.findViewById(R.id.archive_tv);
            int visible = View.VISIBLE;
            ((AppCompatTextView) findViewById).setVisibility(visible);
            View view3 = getView();
            ((AppCompatTextView) (view3 == null ? null : view3.findViewById(R.id.edit_tv))).setVisibility(visible);
            View view4 = getView();
            ((AppCompatTextView) (view4 == null ? null : view4.findViewById(R.id.archive_tv))).setOnClickListener(new PostOptionClickListener(0, this));
            View view5 = getView();
            ((AppCompatTextView) (view5 == null ? null : view5.findViewById(R.id.edit_tv))).setOnClickListener(NoOpClickListener.instance);
        }
        // The report label is built from the text already in report_tv, a space and the kind. For
        // example, a label X becomes "X comment" for COMMENT and "X story" for any other kind.
        StringBuilder sb = new StringBuilder();

        View view6 = getView();

        sb.append((Object) ((AppCompatTextView) (view6 == null ? null : view6.findViewById(R.id.report_tv))).getText());
        sb.append(' ');

        PostKind postKind = this.postType;
        // A null postType means onCreate has not set it, and the else branch throws.
        if (postKind != null) {
            sb.append(postKind == PostKind.COMMENT ? "comment" : "story");
            String sb2 = sb.toString();

            View view7 = getView();
            ((AppCompatTextView) (view7 == null ? null : view7.findViewById(R.id.report_tv))).setText(sb2);
            View view8 = getView();
            ((AppCompatTextView) (view8 == null ? null : view8.findViewById(R.id.report_tv))).setOnClickListener(new PostOptionClickListener(1, this));
            View view9 = getView();
            ((AppCompatTextView) (view9 == null ? null : view9.findViewById(R.id.dismiss_tv))).setOnClickListener(new PostOptionClickListener(2, this));
        } else {
            j.k("postType");
            throw null;
        }
    }
}
