/*
 * Defers inflating a subclass's content layout into the ViewStub inside the shimmer layout until
 * the fragment has a view and is resumed. Whichever of onCreateView and onResume finds both
 * conditions met inflates the stub, hands the saved bundle to onStubInflated and calls
 * markStubInflated so it happens only once per view. onDestroyView and onDetach clear the flag so
 * that a recreated view inflates again.
 */
package app.glide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.pelvitec.soundsofplanetsandspace.R

// Shows the comment shimmer layout and inflates the stubbed content once the fragment is resumed.
abstract class CommentShimmerFragment: Fragment() {

    private var viewStub: ViewStub? = null
    protected var stubInflated: Boolean = false
    protected var resumed: Boolean = false
    /**
     * Keeps the onCreateView bundle so that an inflation deferred to onResume can still pass it to
     * onStubInflated.
     */
    private var savedState: Bundle? = null

    abstract fun getStubLayoutId(): Int

    protected abstract fun onStubInflated(view: View, savedState: Bundle?)

    fun markStubInflated() {
        stubInflated = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.comment_load_shimmer_stub, container, false)

        viewStub = root.findViewById<View>(R.id.fragmentViewStub) as ViewStub
        viewStub!!.layoutResource = getStubLayoutId()
        savedState = savedInstanceState

        // This branch runs only when onCreateView comes after onResume with no onPause between
        // them.
        if (resumed && !stubInflated) {
            val inflatedView = viewStub!!.inflate()
            onStubInflated(inflatedView, savedState)
            markStubInflated()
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

        // viewStub stays null until the first onCreateView, so a resume with no view yet does
        // nothing here.
        if (viewStub != null && !stubInflated) {
            val inflatedView = viewStub!!.inflate()
            onStubInflated(inflatedView, savedState)
            markStubInflated()
        }

    }

}
