package com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import ui.spaces.aboutus.web.AboutUsBaseFragment
import ui.spaces.aboutus.web.AboutUsViewModelFactory
import ui.spaces.aboutus.web.AboutUsWebViewClient

/**
 * Shows the remotely configured about page in a web view. Links followed from that page leave
 * through the activity's external link dialog (AboutUsWebViewClient).
 */
class AboutUsFragment : AboutUsBaseFragment(R.layout.fragment_about_us) {

    /**
     * Set by the fragment component when the fragment is injected.
     */
    @JvmField
    var viewModelFactory: AboutUsViewMode.Factory? = null

    val activityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * The remote config is read only on first access of aboutUsViewModel, which happens in
     * onViewCreated once the activity view model can be reached.
     */
    private val aboutUsViewModel by viewModels<AboutUsViewMode> {
        val config = activityViewModel.getRemoteAppConfig()
        AboutUsViewModelFactory(
            viewModelFactory,
            AboutUsViewMode.AboutUsViewModeInitParams(config.aboutUrl, config.privacyPolicyUrl)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.about_us_web_view)
        // The client is set before the first load, so links followed from the page go through it.
        webView.webViewClient = AboutUsWebViewClient(this)
        // Tied to the view lifecycle, so a recreated view loads the URL again and a destroyed web
        // view gets no loads.
        aboutUsViewModel.aboutUsUrl.observe(viewLifecycleOwner) { url ->
            webView.loadUrl(url)
        }
    }
}
