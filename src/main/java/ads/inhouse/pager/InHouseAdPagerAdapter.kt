/*
 * Builds the pages of a view pager from a list of in-house ads. Each page is either a web view
 * that loads the ad's URL or an image view that loads a density-specific image with Glide.
 * instantiateItem inflates a page, fills it from the ad at that position, adds it to the container
 * and returns the view itself as the page key. isViewFromObject and destroyItem rely on that key.
 * Ad taps go to adClickListener, and taps on the watermark label go to adInfoClickListener.
 */
package ads.inhouse.pager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.InHouseAd
import timber.log.Timber
import unnamed.dpToPx

/**
 * adClickListener gets the ad id, a target that is either the page URL in web mode or ad.link in
 * image mode, and the external-link warning text.
 */
class InHouseAdPagerAdapter(
    context: Context,
    val ads: List<InHouseAd>,
    private val adClickListener: (id: String, link: String?, externalLinkDialogMessage: String) -> Unit,
    private val adInfoClickListener: (url: String, description: String) -> Unit
) : PagerAdapter() {

    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * instantiateItem returns the inflated view as its key, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = ads.size

    @SuppressLint("SetJavaScriptEnabled", "CheckResult", "ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = layoutInflater.inflate(R.layout.item_in_house_ad, container, false)
        val ad = ads[position]
        val parent = itemView.findViewById<FrameLayout>(R.id.parent)
        val adInfoIv = itemView.findViewById<AppCompatTextView>(R.id.ad_info_iv)
        // If bgColor fails to parse, the exception is swallowed and the layout's own background
        // stays.
        try {
            if (ad.bgColor.isNotBlank())
                parent.setBackgroundColor(Color.parseColor(ad.bgColor))
        } catch (ignored: Exception) {
        }
        // The layout holds both a web view and an image view, so each branch shows one and hides
        // the other.
        if (ad.webAd) {
            itemView.findViewById<WebView>(R.id.web_view).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.image_view).visibility = View.GONE
            try {
                if (ad.bgColor.isNotBlank())
                    itemView.findViewById<WebView>(R.id.web_view)
                        .setBackgroundColor(Color.parseColor(ad.bgColor))
            } catch (ignored: Exception) {
            }
            // Once the first page has loaded, further http(s) requests go to the click listener
            itemView.findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The tag records that a page has finished loading. Until then it is null, so
                    // redirects during the first load return false and the web view follows them
                    // itself.
                    itemView.findViewById<WebView>(R.id.web_view).tag = true
                }

                // For example, before any page finishes, a redirect to an https URL returns false
                // and loads in place. After onPageFinished, tapping an https link calls the
                // listener, and true cancels the navigation. Other schemes always return false.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return when {
                        url.startsWith("http://") || url.startsWith("https://") -> {
                            return if (itemView.findViewById<WebView>(R.id.web_view).tag == true) {
                                adClickListener(
                                    ad.id,
                                    url,
                                    ad.externalLinkWarningMessage
                                )
                                true
                            } else {
                                false
                            }
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
            itemView.findViewById<WebView>(R.id.web_view).isVerticalScrollBarEnabled = false
            itemView.findViewById<WebView>(R.id.web_view).isHorizontalScrollBarEnabled = false
            itemView.findViewById<WebView>(R.id.web_view).setOnTouchListener(MoveTouchListener)
            val settings = itemView.findViewById<WebView>(R.id.web_view).settings
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // The client is set before loading starts, so it sees the first onPageFinished and the
            // redirects.
            itemView.findViewById<WebView>(R.id.web_view).loadUrl(ad.webViewUrl)
        } else {
            itemView.findViewById<WebView>(R.id.web_view).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
            val imageView = itemView.findViewById<ImageView>(R.id.image_view)
            imageView.run {
                // Start and end margins are converted from dp, and the vertical margins are set to
                // zero.
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(dpToPx(ad.marginStartInDp), 0, dpToPx(ad.marginEndInDp), 0)
                }
                // The scaleType string must exactly match an ImageView.ScaleType constant name,
                // such as CENTER_CROP.
                scaleType = ImageView.ScaleType.valueOf(ads[position].scaleType)
                // The URLs are listed in order from the lowest density (mdpi) to the highest
                // (xxxhdpi).
                val images: List<String> =
                    listOf(ad.mdpi, ad.hdpi, ad.xhdpi, ad.xxhdpi, ad.xxxhdpi)
                // Picks the image that fits the screen density
                val imageUrl: String = getImageWithDensity(context, images)
                // Glide.with(View) ties the request to the lifecycle of this view's host.
                Glide.with(this)
                    .load(imageUrl)
                    .into(imageView)
                // The whole image is the tap target, and it reports ad.link rather than a page
                // URL.
                setOnClickListener {
                    adClickListener(ad.id, ad.link, ad.externalLinkWarningMessage)
                }
            }
        }
        adInfoIv.run adInfoIv@{
            // A blank watermark text hides the label, and none of its styling or click handling is
            // set.
            if (ad.adWaterMarkText.isNotBlank()) {
                visibility = View.VISIBLE
                text = ad.adWaterMarkText
                // The size is read as density-independent pixels, not scaled pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, ad.adWaterMarkTextSizeDp)
                if (ad.adWaterMarkBackground.isNotBlank()) {
                    setBackgroundColor(Color.parseColor(ad.adWaterMarkBackground))
                }
                if (ad.adWaterMarkTextColor.isNotBlank()) {
                    setTextColor(Color.parseColor(ad.adWaterMarkTextColor))
                }
                (itemView.findViewById<AppCompatTextView>(R.id.ad_info_iv).layoutParams as FrameLayout.LayoutParams).run {
                    gravity = ad.adWaterMarkTextGravity
                }
                // Assigning the changed params back makes the view lay itself out again with the
                // new gravity.
                itemView.findViewById<AppCompatTextView>(R.id.ad_info_iv).layoutParams = this@adInfoIv.layoutParams
                this@adInfoIv.setOnClickListener {
                    adInfoClickListener(ad.adWaterMarkTextClickUrl, ad.adWaterMarkTextClickDescription)
                }
            } else {
                visibility = View.GONE
            }
        }
        // The adapter adds the page to the container itself before returning it as the key.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        Timber.d("destroyItem")
        // The object here is the view that instantiateItem returned.
        container.removeView(`object` as View)
    }

    // Consumes move events so the web view content cannot be scrolled
    object MoveTouchListener : View.OnTouchListener {
        /**
         * Only ACTION_MOVE is consumed, so down and up events still reach the web view and taps
         * keep working.
         */
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return (event!!.action == MotionEvent.ACTION_MOVE)
        }
    }

}
