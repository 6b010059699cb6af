/*
 * Describes one purchasable item with its display labels, colour strings, period and sort order;
 * every field has a default, so a no-argument constructor exists.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import com.android.billingclient.api.SkuDetails
import com.google.firebase.firestore.IgnoreExtraProperties as DataMarker
import com.google.firebase.firestore.Exclude as Excluded
import java.util.Date

/**
 * IgnoreExtraProperties, imported as DataMarker, makes Firestore skip stored fields this class
 * lacks.
 */
@DataMarker
@Keep
data class PurchaseItem(
    val sku: String  = "",
    val name: String = "",
    val billedEveryLabel: String = "",
    val perLabel:String= "",
    val cardBgColor: String= "#000",
    val textColor: String= "#FFF",
    val totalBillAmountColor:String  = "#FFF",
    val savingsTextColor: String  = "#FFF",
    val period: Int  = 0,
    val order: Int  = 0,
    val lastUpdated: Date = kotlin.run { Date() },
    @Excluded
    val skuDetail:SkuDetails? = null
)
