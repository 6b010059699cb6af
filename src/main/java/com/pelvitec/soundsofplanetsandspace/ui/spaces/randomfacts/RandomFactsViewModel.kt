/*
 * Serves one random fact per refresh, fetched through DataManager on the IO dispatcher and cached
 * as JSON in SharedPreferences. Each successful fetch stores the fact under LAST_FETCHED_FACT and
 * raises FACTS_REQUEST_COUNT by one. Once that count reaches requestLimit while factsLoaded is
 * false, the cached fact is emitted instead and loading posts an event. Setting refreshTrigger
 * re-runs the block, and any exception yields null.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.glide.Event
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pelvitec.soundsofplanetsandspace.model.Fact
import kotlinx.coroutines.Dispatchers

class RandomFactsViewModel(
    private val dataManager: DataManager,
    @JvmField val sharedPreferences: SharedPreferences,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    application: Application
) : ViewModel() {


    @JvmField var factsLoaded = false
    /**
     * With the default of 15, a stored FACTS_REQUEST_COUNT of 15 or more stops new fetches, and
     * the cached fact is served instead.
     */
    @JvmField var requestLimit = 15


    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    @JvmField val loading = mutableLoading as LiveData<Event<Boolean>>


    /**
     * Starts with Unit so the first observer triggers a load; setting Unit again reruns the
     * switchMap and replaces the inner liveData.
     */
    @JvmField val refreshTrigger = MutableLiveData(Unit)
    @JvmField val fact: LiveData<Fact?> = Transformations.switchMap(refreshTrigger) {

        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {

            try {

                var cachedFact = false


                // Past the request limit, serve the last cached fact instead of fetching a new one
                if (!factsLoaded) {
                    val requestCount = sharedPreferences.getLong("FACTS_REQUEST_COUNT", 0)
                    if (requestCount >= requestLimit) cachedFact = true
                }

                if (cachedFact) {
                    val lastFactStringData = sharedPreferences.getString("LAST_FETCHED_FACT", "")
                    val lastFactObject = Gson().fromJson(lastFactStringData, Fact::class.java)
                    emit(lastFactObject)
                    // Only the cached path posts a loading event; the fetch path leaves loading
                    // untouched.
                    mutableLoading.postValue(Event(true))
                } else {
                    val fact = dataManager.getRandomFact()
                    val factAsString = Gson().toJson(fact)
                    val lastCachedFact = sharedPreferences.edit()
                    lastCachedFact.putString("LAST_FETCHED_FACT", factAsString)
                    lastCachedFact.apply()
                    emit(fact)
                    // The count rises only after a fetch succeeds; for example, 14 becomes 15, so
                    // the next refresh serves the cache.
                    val factRequestCount = sharedPreferences.getLong("FACTS_REQUEST_COUNT", 0) + 1
                    val editor = sharedPreferences.edit()
                    editor.putLong("FACTS_REQUEST_COUNT", factRequestCount)
                    editor.apply()
                }
            }catch (e: Exception){
                e.printStackTrace()
                // A failure in the fetch, the serialization or the preference read emits null
                // rather than propagating.
                emit(null)
            }

        }
    }


}
