/*
 * Checks an email address, stores it in shared preferences and reports the outcome through
 * LiveData. clubSubscriptionEmail reads the stored address when first observed.
 * validateAndSaveEmail checks the format and calls saveClubInvite only when the address differs
 * from the stored one. It then writes the address and posts it wrapped in Event, and any failure
 * is sent to error instead.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.data.SolarRepositoryImpl
import app.glide.Event
import kotlinx.coroutines.launch

class MelneViaViewModel(
    private val dataManager: DataManager,
    private val sharedPreferences: SharedPreferences
) :
    ViewModel() {

    private val mutableError = MutableLiveData<String>()
    @JvmField val error: LiveData<String> = mutableError
    private val savedEmailData = MutableLiveData<Event<String>>()
    @JvmField val savedEmail: LiveData<Event<String>> = savedEmailData

    @JvmField val clubSubscriptionEmail = liveData {
        // getString can return null, which is turned into an empty string so the LiveData emits a
        // String.
        val email = sharedPreferences.getString(EMAIL_KEY, "") ?: ""
        emit(email)
    }

    fun validateAndSaveEmail(email: String) {
        if ( !(email.isEmpty()) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModelScope.launch {
                try {
                    val savedEmail = sharedPreferences.getString(EMAIL_KEY, "") ?: ""
                    // Resubmitting the stored address skips the invite call, but the write and the
                    // Event below still happen.
                    if (savedEmail != email) {
                        (dataManager as SolarRepositoryImpl).saveClubInvite(email)
                    }
                    // Stored and shown only once the invite is saved, so a failed invite is sent
                    // again on the next submit.
                    with(sharedPreferences.edit()) {
                        putString(EMAIL_KEY, email)
                        apply()
                    }
                    // viewModelScope runs on the main thread, so setting value directly is allowed
                    // here.
                    savedEmailData.value = Event(email)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The exception message may be null, and then observers receive null.
                    mutableError.value = ex.message
                }
            }
        } else {
            mutableError.value = "Invalid Email"
        }
    }

    companion object {
        /**
         * The same key is used by clubSubscriptionEmail for reading and by validateAndSaveEmail
         * for both reading and writing.
         */
        private const val EMAIL_KEY = "CLUB_SUBSCRIBE_EMAIL"
    }
}
