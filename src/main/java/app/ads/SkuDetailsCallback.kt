/*
 * Receives the billing library's SKU details response and attaches each matching SkuDetails to the
 * known purchase items. It publishes the outcome as a one-shot event on the view model. Each call
 * sets exactly one event: the enriched list on success, or an empty list on an error code or when
 * no details come back.
 */
package app.ads

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import app.glide.Event
import app.logging.AppLog

class SkuDetailsCallback(
    val viewModel: MainActivityViewModel,
    val purchaseItems: MutableList<PurchaseItem>
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                // Items keep their order. An item whose sku has no match gets a null skuDetail,
                // and if several details share a sku, the first one wins.
                val updatedPurchaseItems: List<PurchaseItem> = purchaseItems.map { purchaseItem ->
                    val skuDetails = skuDetailsList.firstOrNull {
                        val isValid =  it.sku == purchaseItem.sku
                         isValid
                    }
                    return@map purchaseItem.copy(skuDetail = skuDetails)
                }
                viewModel.purchaseItemsLiveEvent.setValue(Event(updatedPurchaseItems))
            } else {
                viewModel.purchaseItemsLiveEvent.setValue(Event(listOf()))
                AppLog.FOREST.logMessage(null, "billingResult null or empty")
            }
        } else {
            viewModel.purchaseItemsLiveEvent.setValue(Event(listOf()))
            AppLog.FOREST.logMessage(null, "Billing start error. code = ${billingResult.responseCode}")
        }
    }
}
