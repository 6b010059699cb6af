/*
 * Lists the subscription plans and triggers purchase, restore and the benefits dialog through the
 * activity's MainActivityViewModel. When this fragment's ViewModel emits its subscriptions, two
 * more observers are attached. PurchasesObserver watches the connected billing client and is given
 * those items, and MessageObserver handles billing messages for this fragment. Whenever
 * purchaseItemsLiveEvent delivers items, the purchasable ones are bound to a new
 * SubscriptionAdapter. ItemSelectLambda receives the same list, so both work from identical plans.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.Event
import app.ui.purchase.BenefitsDialogFragment
import app.ui.purchase.DismissAndPopListener
import app.ui.purchase.HiltSubscriptionFragmentBase
import app.ui.purchase.ItemSelectLambda
import app.ui.purchase.MessageObserver
import app.ui.purchase.PopBackOnDismissListener
import app.ui.purchase.PurchasesObserver
import app.ui.purchase.SubscriptionAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel

/**
 * The purchase screen: the plans from the repository with their SKU details. Choosing one hands it
 * to the activity's billing flow (ItemSelectLambda); restore asks the activity to restore purchases.
 */
class PurchaseSubscriptionFragment : HiltSubscriptionFragmentBase(R.layout.fragment_purchase_subscription) {

    private val purchaseSubscriptionViewModel by viewModels<PurchaseSubscriptionViewModel>()
    val mainViewModel by activityViewModels<MainActivityViewModel>()

    /** True to query the SKU details again instead of republishing the cached ones. */
    @JvmField
    var forceReload = false

    /**
     * The plan last chosen, exposed as a plain field so Java listener classes can read and write
     * it.
     */
    @JvmField
    var selectedItem: PurchaseItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionList = view.findViewById<RecyclerView>(R.id.subscription_list)
        // The layout manager is set once; the adapter is replaced on each plans event.
        subscriptionList.layoutManager = LinearLayoutManager(requireContext())

        // The two observers are registered only after subscriptions has emitted, and
        // PurchasesObserver carries the items of that emission.
        purchaseSubscriptionViewModel.subscriptions.observe(viewLifecycleOwner, Observer { items ->
            // The SKU details are looked up once the billing client is connected.
            mainViewModel.connectedBillingClient.observe(viewLifecycleOwner, PurchasesObserver(this, items))
            mainViewModel.message.observe(viewLifecycleOwner, MessageObserver(this))
        })

        mainViewModel.purchaseItemsLiveEvent.observe(viewLifecycleOwner, Observer { event: Event<List<PurchaseItem>> ->
            val plans = event.content.filter { it.skuDetail != null }.sortedBy { it.order }
            // ItemSelectLambda gets the same filtered and sorted list that the adapter shows.
            subscriptionList.adapter = SubscriptionAdapter(plans, ItemSelectLambda(this, plans))
            // The spinner hides once any plans event arrives, even when no plan survives the
            // filter.
            view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        })

        view.findViewById<MaterialButton>(R.id.restore_btn).setOnClickListener {
            // Wrapped in an Event so the observer of restoreEventLive can consume each tap once.
            mainViewModel.restoreEventLive.value = Event(true)
        }
        view.findViewById<MaterialButton>(R.id.benefits_btn).setOnClickListener {
            // Shown through the child fragment manager, so the dialog belongs to this screen.
            BenefitsDialogFragment().show(childFragmentManager, "BenefitsDialogFragment")
        }
    }

    /** The billing failure: the dialog leaves the screen when it closes. */
    fun showMessage(message: String) {
        // OK and any other way of closing each have their own listener taking this fragment, so
        // back presses and outside taps are handled as well as the button.
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogTheme)
            .setTitle("Billing unavailable")
            .setMessage("Purchases are not available right now (code $message). Please try again later.")
            .setPositiveButton("OK", DismissAndPopListener(this))
            .setOnDismissListener(PopBackOnDismissListener(this))
            .show()
    }
}
