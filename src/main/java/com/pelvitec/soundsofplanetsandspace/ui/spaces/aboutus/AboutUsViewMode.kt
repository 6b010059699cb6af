/*
 * Exposes two URLs taken from the init params as LiveData. Each URL is produced by switchMap over
 * a trigger that already holds Unit, so the inner liveData block emits the param value from the IO
 * dispatcher once the result is observed.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

class AboutUsViewMode(private val initParams: AboutUsViewModeInitParams) : ViewModel() {

    /**
     * Starting with Unit rather than empty lets switchMap run its block on first observation
     * without any call setting the trigger.
     */
    private val aboutUsTrigger = MutableLiveData(Unit)
    val aboutUsUrl: LiveData<String> = Transformations.switchMap(aboutUsTrigger) {
        liveData(Dispatchers.IO) {
            emit(initParams.aboutUsUrl)
        }
    }

    private val privacyTrigger = MutableLiveData(Unit)
    val privacyUrl: LiveData<String> = Transformations.switchMap(privacyTrigger) {
        liveData(Dispatchers.IO) {
            emit(initParams.privacyUrl)
        }
    }

    interface Factory

    @Keep
    data class AboutUsViewModeInitParams(
        val aboutUsUrl: String,
        val privacyUrl: String
    )
}
