/*
 * Fetches the purchasable subscription items on the IO dispatcher and exposes them as LiveData,
 * emitting an empty list if the fetch throws.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.data.SolarRepositoryImpl
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import kotlinx.coroutines.Dispatchers

class PurchaseSubscriptionViewModel(
        private val dataManager: DataManager
): ViewModel() {

    /**
     * Seeded with Unit so that the list loads as soon as subscriptions gains an observer, and
     * nothing here sets it again.
     */
    private val refreshTrigger = MutableLiveData(Unit)

    val subscriptions = refreshTrigger.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                // A DataManager that is not a SolarRepositoryImpl makes this cast throw, so the
                // catch emits an empty list.
                val subs: List<PurchaseItem> = (dataManager as SolarRepositoryImpl).getPurchaseItems()
                emit(subs)
            } catch (e: Exception) {
                emit(emptyList())
                e.printStackTrace()
            }
        }
    }
}
