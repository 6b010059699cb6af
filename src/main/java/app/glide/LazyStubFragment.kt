/*
 * Inflates a subclass-chosen root layout, fills its ViewStub with the content layout once the
 * fragment is resumed, and then hides the progress bar. onCreateView stores the stub and the saved
 * bundle, and onResume or a later onCreateView does the inflation. onStubInflated is called only
 * when stubInflated is false, and the flag is cleared in onDestroyView and onDetach so that a new
 * view inflates afresh.
 */
package app.glide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.pelvitec.soundsofplanetsandspace.R

// Inflates the stubbed content only once the fragment is resumed, then hides the progress bar.
abstract class LazyStubFragment: Fragment() {


    private var viewStub: ViewStub? = null
    /**
     * Guards against a second inflate, because a ViewStub removes itself from its parent on
     * inflation and cannot be inflated again.
     */
    private var stubInflated: Boolean = false
    private var resumed: Boolean = false
    private var savedState: Bundle? = null

    abstract fun getLayoutId(): Int
    abstract fun getStubLayoutId(): Int

    abstract fun onStubInflated(view: View, savedState: Bundle?)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)

        viewStub = root.findViewById<View>(R.id.fragmentViewStub) as ViewStub
        viewStub!!.layoutResource = getStubLayoutId()
        savedState = savedInstanceState

        if (resumed && !stubInflated) {
            val inflatedView = viewStub!!.inflate()
            onStubInflated(inflatedView, savedState)
            stubInflated = true
            // The getLayoutId layout must contain both fragmentViewStub and progress_bar, because
            // both lookups here are non-null.
            root.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stubInflated = false
    }

    override fun onDetach() {
        super.onDetach()
        stubInflated = false
    }

    override fun onPause() {
        super.onPause()
        resumed = false

    }

    override fun onResume() {
        super.onResume()
        resumed = true


        if (viewStub != null && !stubInflated) {
            val inflatedView = viewStub!!.inflate()
            onStubInflated(inflatedView, savedState)
            stubInflated = true
            // Safe calls let this path skip hiding the bar when view or progress_bar is null,
            // unlike the lookup in onCreateView.
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        }

    }

}
