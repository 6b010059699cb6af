package ui.spaces.aboutus.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsFragment;

import app.glide.Event;

/**
 * Leaves the first page load inside the WebView and passes later http(s) links to the activity's
 * view model, whose open-url event MainActivity answers with its external link dialog.
 */
public final class AboutUsWebViewClient extends WebViewClient {

    public final AboutUsFragment fragment;

    public AboutUsWebViewClient(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View root = this.fragment.getView();
        if (root != null) {
            WebView webView = root.findViewById(R.id.about_us_web_view);
            if (webView != null) {
                // Marks the initial page as loaded so later web links are handed to the view model
                webView.setTag(true);
            }
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        // Only http and https links can be intercepted; other schemes are always left to the
        // WebView.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            View root = this.fragment.getView();
            Boolean loaded = null;
            WebView webView = (WebView) (root == null ? null : root.findViewById(R.id.about_us_web_view));
            Object tag;
            if (webView == null) {
                tag = null;
            } else {
                tag = webView.getTag();
            }
            if (tag instanceof Boolean) {
                loaded = (Boolean) tag;
            }
            // Links before onPageFinished (tag absent or not a Boolean) load in place; after it
            // they become one-shot open-url events and the WebView does not navigate.
            if (loaded == null ? false : loaded.booleanValue()) {
                MainActivityViewModel model = this.fragment.getActivityViewModel();
                model.getOpenUrlEvent().setValue(new Event<>(url));
                handled = true;
            }
        }
        return handled;

    }
}
