/*
 * Shows the comments of one story in a RecyclerView backed by a CommentsAdapter with a retry
 * footer. It wires the fragment to three ViewModels: its own CommentViewModel, built in onCreate
 * from the story id argument; the activity's MainActivityViewModel; and the parent fragment's
 * DalraRoDetailsViewModel. onCreate must run before the adapter is first read, because the adapter
 * provider pulls like state out of viewModel. onStubInflated adds listeners to the adapter's
 * differ and registers LiveData observers on the view lifecycle. onDestroyView removes the two
 * listeners, since the adapter lives as long as the fragment. pendingScroll is set when a comment
 * result arrives and is read by the empty-state listener on load state changes.
 */
package app.dalraro.comment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.CoroutineUtils;
import app.dalraro.comments.CommentsAdapter;
import app.dalraro.comments.RetryLoadStateAdapter;
import app.glide.Event;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import unnamed.AndroidUtilsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import t.x.f2;
import t.x.r1;
import t.x.t1;
import y.q.c.j;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class CommentFragment extends InjectableBaseFragment {
    public static final int NO_VALUE = 0;
    /**
     * Activity-scoped: the store comes from requireActivity through OwnerViewModelStoreProvider
     * kind 0 and the factory from DefaultFactoryProvider, so the instance is shared with the
     * activity and its other fragments.
     */
    public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new OwnerViewModelStoreProvider(0, this), new DefaultFactoryProvider(this));
    /**
     * Scoped to the parent fragment's store through OwnerViewModelStoreProvider kind 1 and
     * ParentFragmentProvider. The null factory producer makes createViewModelLazy fall back to
     * this fragment's default factory. requireParentFragment throws if this fragment is not nested
     * when the value is first read.
     */
    public final Lazy dalraRoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DalraRoDetailsViewModel.class), new OwnerViewModelStoreProvider(1, new ParentFragmentProvider()), null);
    /**
     * Assigned in onCreate; getViewModel throws if it is read before that.
     */
    public CommentViewModel viewModel;

    /**
     * Must be set before onCreate runs, which fails otherwise.
     */
    public CommentViewModel.AssistedFactory viewModelFactory;
    /**
     * Holds the adapter made by CommentAdapterProvider. That provider reads viewModel, so this
     * must not be resolved before onCreate. The adapter belongs to the fragment, not to one view.
     */
    public final Lazy commentAdapterLazy = CoroutineUtils.lazy(new CommentAdapterProvider());
    /**
     * Set by the comment result observer; EmptyStateListener posts a scroll to the top whenever it
     * sees this flag set.
     */
    public boolean pendingScroll;
    /** The listeners the current view added to the adapter, which outlives it. */
    private r1 footerListener;
    private EmptyStateListener emptyStateListener;

    public final CommentsAdapter getCommentAdapter() {
        return (CommentsAdapter) this.commentAdapterLazy.getValue();
    }

    public final CommentViewModel getViewModel() {
        CommentViewModel commentViewModel = this.viewModel;
        if (commentViewModel != null) {
            return commentViewModel;
        }
        j.k("viewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String it;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle or STORY_ID_KEY leaves the story id as an empty string rather
        // than null, so the factory always receives a string.
        String string = "";
        if (arguments != null && (it = arguments.getString("STORY_ID_KEY")) != null) {
            string = it;
        }
        String storyId = string;
        CommentViewModel.AssistedFactory commentViewModelListener = this.viewModelFactory;
        if (commentViewModelListener == null) {
            j.k("viewModelFactory");
            throw null;
        }
        j.e(commentViewModelListener, "assistedFactory");
        j.e(storyId, "initParams");
        // ViewModelProvider keyed on this fragment hands back the same CommentViewModel across
        // configuration changes, so AssistedViewModelFactory builds it with storyId only when no
        // instance exists yet.
        this.viewModel = (CommentViewModel) new ViewModelProvider(this, new AssistedViewModelFactory(commentViewModelListener, storyId)).get(CommentViewModel.class);
    }

    @Override
    public int getStubLayoutId() {
        return R.layout.comment_fragment;
    }

    @Override
    public void onStubInflated(View inflatedView, Bundle savedInstanceState) {
        j.e(inflatedView, "inflatedView");
        View view = getView();
        CommentsAdapter adapter = getCommentAdapter();
        // The footer's retry action calls back into the same adapter through RetryFunction.
        RetryLoadStateAdapter init = new RetryLoadStateAdapter(new RetryFunction(getCommentAdapter()));
        j.f(init, "footer");
        r1 init2 = new r1(init);
        j.f(init2, "listener");
        t.x.g differ = adapter.j_2;
        Objects.requireNonNull(differ);
        j.f(init2, "listener");
        // Stored so onDestroyView can remove this exact instance. It is added to the differ's list
        // and then invoked once right away with a value read from the differ, instead of waiting
        // for the first change.
        footerListener = init2;
        differ.e.add(init2);
        init2.n(differ.f.e());
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.comments_rv))).setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapter, init));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        Drawable d = ContextCompat.getDrawable(requireContext(), R.drawable.comment_divider_drawable);
        if (d != null) {
            decoration.setDrawable(d);
        }
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.comments_rv))).addItemDecoration(decoration);
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Comment loading runs in the view lifecycle scope, so it is cancelled with the view and
        // launched again on the next stub inflation.
        CoroutineUtils.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, (scope, continuation) -> new CommentsLoadCoroutine(this).run((Continuation) continuation), 3, null);
        // The progress bar coroutine uses the fragment's own lifecycle scope instead, so it is not
        // tied to the view's lifetime.
        CoroutineUtils.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, continuation) -> ProgressBarStateCoroutineKt.setProgressBarAccordingToLoadState(this, (Continuation) continuation), 3, null);
        final CommentsAdapter emptyStateAdapter = getCommentAdapter();
        EmptyStateListener init3 = new EmptyStateListener();
        Objects.requireNonNull(emptyStateAdapter);
        j.f(init3, "listener");
        t.x.g differ2 = emptyStateAdapter.j_2;
        Objects.requireNonNull(differ2);
        j.f(init3, "listener");
        t1 it = differ2.c;
        Objects.requireNonNull(it);
        j.f(init3, "listener");
        // The empty-state listener goes into the list held one level deeper, at differ.c.c. It is
        // stored so onDestroyView removes the same instance.
        emptyStateListener = init3;
        it.c.add(init3);

        ((DalraRoDetailsViewModel) this.dalraRoViewModel.getValue()).commentResultLive.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // An unhandled comment result calls b on the differ's receiver and sets
                // pendingScroll, so the next load state change scrolls the list to the top.
                if (!((Event) obj).hasBeenHandled) {
                    CommentFragment commentFragment = CommentFragment.this;
                    int noValue = CommentFragment.NO_VALUE;
                    f2 uiReceiver = commentFragment.getCommentAdapter().j_2.c.b;
                    if (uiReceiver != null) {
                        uiReceiver.b();
                    }
                    CommentFragment.this.pendingScroll = true;
                }
            }
        });

        ((DalraRoDetailsViewModel) this.dalraRoViewModel.getValue()).messageResultLive.observe(getViewLifecycleOwner(), new CommentEventObserver(1, this));

        getViewModel().likeUpdates.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Event event = (Event) obj;
                if (!event.hasBeenHandled) {
                    CommentFragment commentFragment = CommentFragment.this;
                    int noValue = CommentFragment.NO_VALUE;
                    // The single row at the update's position is notified twice, once with a like
                    // payload and once with a count payload, so the adapter can rebind just those
                    // parts of the row.
                    commentFragment.getCommentAdapter().notifyItemChanged(((CommentLikesUpdate) event.content).getPosition(), "COMMENT_LIKE_UPDATE_EVENT");
                    CommentFragment.this.getCommentAdapter().notifyItemChanged(((CommentLikesUpdate) event.content).getPosition(), "COMMENT_COUNT_UPDATE_EVENT");
                }
            }
        });

        // Kind 0 redraws all rows after past likes load and logs when loading fails. Kind 1 toasts
        // when a login is needed to like. The main ViewModel's archive and open-url events below
        // go to CommentEventObserver kinds 2 and 0.
        getViewModel().myPastLikesUpdateEvent.observe(getViewLifecycleOwner(), new LikeStateObserver(0, this));
        getViewModel().loginRequired.observe(getViewLifecycleOwner(), new LikeStateObserver(1, this));

        ((MainActivityViewModel) this.mainViewModel.getValue()).getCommentArchivedEvent().observe(getViewLifecycleOwner(), new CommentEventObserver(2, this));
        ((MainActivityViewModel) this.mainViewModel.getValue()).getOpenUrlEvent().observe(getViewLifecycleOwner(), new CommentEventObserver(0, this));
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so the listeners this view added are taken off with it.
        getCommentAdapter().j_2.e.remove(footerListener);
        getCommentAdapter().j_2.c.c.remove(emptyStateListener);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard through the activity each time the fragment pauses.
        super.onPause();
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        j.d(requireActivity, "requireActivity()");
        AndroidUtilsKt.hideKeyboard(requireActivity);
    }

    /**
     * Produces the parent fragment as the ViewModelStoreOwner for dalraRoViewModel. It throws if
     * the ViewModel is first read while this fragment has no parent.
     */
    private final class ParentFragmentProvider extends y.q.c.k implements y.q.b.a {

        public ParentFragmentProvider() {
            super(0);
        }

        @Override
        public Object c() {
            Fragment requireParentFragment = CommentFragment.this.requireParentFragment();
            j.d(requireParentFragment, "requireParentFragment()");
            return requireParentFragment;
        }
    }

    /**
     * Builds the adapter from the CommentViewModel's like state and two callbacks. Like taps go to
     * CommentLikeHandler, and option taps open PostOptionsBottomSheet through
     * CommentOptionsLambda.
     */
    private final class CommentAdapterProvider extends y.q.c.k implements y.q.b.a {

        public CommentAdapterProvider() {
            super(0);
        }

        @Override
        public Object c() {
            CommentLikeHandler likeHandler = new CommentLikeHandler(CommentFragment.this);
            // The lambda wraps the handler so that it returns the unit value the adapter's
            // callback type expects.
            return new CommentsAdapter(CommentFragment.this.getViewModel().commentLikes, CommentFragment.this.getViewModel().likeCounts, (y.q.b.l<CommentLikesUpdate, y.m>) update -> {
                likeHandler.invoke(update);
                return y.m.a;
            }, new CommentOptionsLambda(CommentFragment.this));
        }
    }

    // Runs the pending scroll and toggles the empty-comments text on load state changes.
    private final class EmptyStateListener extends y.q.c.k implements y.q.b.l {

        public EmptyStateListener() {
            super(1);
        }

        @Override
        public Object n(Object obj) {
            // The argument must be a non-null Boolean; unboxing a null would throw.
            boolean loaded = (Boolean) obj;
            CommentFragment commentFragment = CommentFragment.this;
            // The scroll is queued on the RecyclerView with a 100 ms delay rather than run inside
            // this callback.
            if (commentFragment.pendingScroll) {
                View view1 = commentFragment.getView();
                ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.comments_rv)))
                        .postDelayed(new CommentsScrollToTop(CommentFragment.this), 100L);
            }
            // The empty text shows only when loading is reported as finished and the adapter has
            // no rows. For example, true with 0 items shows it, while false with 0 items or true
            // with 5 items hides it. The values 0 and 8 are View.VISIBLE and View.GONE.
            if (loaded && CommentFragment.this.getCommentAdapter().getItemCount() == 0) {
                View view1 = CommentFragment.this.getView();
                ((EmojiAppCompatTextView) (view1 == null ? null : view1.findViewById(R.id.empty_comment_tv)))
                        .setVisibility(0);
            } else {
                View view1 = CommentFragment.this.getView();
                ((EmojiAppCompatTextView) (view1 == null ? null : view1.findViewById(R.id.empty_comment_tv)))
                        .setVisibility(8);
            }
            return y.m.a;
        }
    }
}
