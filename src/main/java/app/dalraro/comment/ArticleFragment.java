/*
 * Shows an article web page in a fragment whose layout comes from a stub, and reports to a
 * DalraRoDetailsViewModel when page loads start and finish. The view model is fetched lazily from
 * the parent fragment's store, through a ViewModelStoreProvider wrapped around a producer that
 * returns the parent. The resumed flag is set in onResume and cleared in onPause, and both reports
 * check it. Once the stub is inflated, the web view is set up and loads the URL from the
 * arguments.
 */
package app.dalraro.comment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.glide.Event;
import app.glide.LazyStubFragment;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ArticleFragment extends LazyStubFragment {
    /**
     * Resolved on the first getValue. That call needs this fragment to sit inside a parent
     * fragment, because requireParentFragment throws otherwise.
     */
    public final Lazy viewModel;
    public boolean resumed;

    public ArticleFragment() {
        super();
        // The view model is shared with the parent fragment
        final class ParentFragmentProvider extends y.q.c.k implements y.q.b.a {
            @Override
            public Object c() {
                Fragment fragment = ArticleFragment.this.requireParentFragment();
                y.q.c.j.d(fragment, "requireParentFragment()");
                return fragment;
            }

            ParentFragmentProvider() {
                super(0);
            }
        }

        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider();
        // With a null factory producer, the fragment's default view-model factory builds the
        // instance.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DalraRoDetailsViewModel.class), new ViewModelStoreProvider(parentFragmentProvider), null);

    }

    @Override
    public void onStubInflated(View inflatedView, Bundle savedInstanceState) {
        y.q.c.j.e(inflatedView, "inflatedView");
        final Bundle arguments = this.getArguments();
        // A bundle without the key gives an empty string. No bundle at all gives null.
        String articleUrl = arguments != null ? arguments.getString("ARTICLE_URL_KEY", "") : null;
        View rootView = this.getView();
        ((WebView)rootView.findViewById(R.id.web_view)).setLayerType(2, null);
        rootView = this.getView();
        ((WebView)rootView.findViewById(R.id.web_view)).setWebViewClient(new WebViewClient() {
            // Loading state is only reported while the fragment is resumed
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (ArticleFragment.this.resumed) {
                    ((DalraRoDetailsViewModel)ArticleFragment.this.viewModel.getValue()).endArticleLoading();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start stores a new Event holding true in articleLoading.
                if (ArticleFragment.this.resumed) {
                    ((DalraRoDetailsViewModel)ArticleFragment.this.viewModel.getValue()).articleLoading.setValue(new Event<>(Boolean.TRUE));
                }

            }
        });
        rootView = this.getView();
        ((WebView)rootView.findViewById(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
        // The client and JavaScript are set before the load, so both apply from the first page.
        rootView = this.getView();
        ((WebView)rootView.findViewById(R.id.web_view)).loadUrl(articleUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public int getLayoutId() {
        // Outer layout returned to LazyStubFragment. The web_view is in the stub layout and is
        // looked up only in onStubInflated.
        return R.layout.fragment_viewstub;
    }

    @Override
    public int getStubLayoutId() {
        return R.layout.original_article_fragment;
    }
}
