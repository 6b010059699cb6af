/*
 * Holds one plan's name, price text, currency and monthly amount, all required.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class SkuItem(
    val planName: String,
    val price: String,
    val currency: String,
    val monthlyAmount: Float
)
