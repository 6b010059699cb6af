/*
 * Loads the signed-in user's profile on the IO dispatcher and exposes it as LiveData. Each
 * refresh() call pushes a new value into the trigger, and switchMap then starts a fresh load.
 * Anonymous or absent users get no emission, and a failed load emits null.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.data.SolarRepositoryImpl
import com.pelvitec.soundsofplanetsandspace.model.Profile
import unnamed.getCurrentUser
import kotlinx.coroutines.Dispatchers

class MyProfileViewModel(
        private val dataManager: DataManager
): ViewModel() {

    /**
     * Seeded with Unit so that the first observer of profile starts a load without needing
     * refresh().
     */
    private val refreshTrigger = MutableLiveData(Unit)

    val profile = refreshTrigger.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {

            // Only signed-in, non-anonymous users have a profile to load
            if((getCurrentUser()?.isAnonymous != false)) {
                return@liveData
            }

            try {
                val userId = getCurrentUser()!!.uid

                // The cast throws ClassCastException for any other DataManager, and the catch
                // turns that into a null emission.
                val profile: Profile = (dataManager as SolarRepositoryImpl).getProfile(userId)
                emit(profile)
            }catch (e: Exception) {
                emit(null)
                e.printStackTrace()
            }
        }
    }

    fun refresh() {
        // LiveData requires setValue on the main thread, so callers on other threads would need
        // postValue instead.
        refreshTrigger.value = Unit
    }

}
