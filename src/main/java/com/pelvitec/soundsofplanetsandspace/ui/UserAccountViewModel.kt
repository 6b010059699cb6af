/*
 * Drives the sign-in flow of an account screen and reports each outcome through Event-wrapped
 * LiveData. checkAuthState chooses between an existing non-anonymous account, an existing
 * anonymous session or a new anonymous Firebase sign-in, and combinedLiveData folds those signals
 * into one Boolean. When a sign-in result comes back through saveUserForGoogleLoginRequest, the
 * profile save and the guest-entry removal run in parallel on IO, and only a failed save reaches
 * loginError. Several mutable streams are @JvmField so callers outside this class can post to them
 * directly.
 */
package com.pelvitec.soundsofplanetsandspace.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.data.UserDataManager
import app.data.RemoteAdRepository
import app.data.SolarRepositoryImpl
import app.glide.Event
import app.logging.AppLog
import com.google.firebase.auth.FirebaseAuth
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import e.f.a.a.i
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.getCurrentUser
import unnamed.isNotAnonymous

class UserAccountViewModel(
    val dataManager: DataManager,
    val application: Application,
    val userDataManager: UserDataManager
) :
    ViewModel(){
    @JvmField var loginPending: Boolean = false


    private val _loggedIn = MutableLiveData<Event<Boolean>>()
    val loggedIn: LiveData<Event<Boolean>> = _loggedIn


    private val _accountSignedIn = MutableLiveData<Event<Boolean>>()
    val accountSignedIn: LiveData<Event<Boolean>> = _accountSignedIn

    private val _loginError = MutableLiveData<Event<String>>()
    val loginError: LiveData<Event<String>> = _loginError

    @JvmField val _signOutDone = MutableLiveData<Event<Boolean>>()
    val signOutDone: LiveData<Event<Boolean>> = _signOutDone

    @JvmField val _messageData = MutableLiveData<Event<String>>()
    val messageData: LiveData<Event<String>> = _messageData

    /**
     * Has no public accessor; it is set by checkAuthState and the anonymous login, and only
     * combinedLiveData reads it.
     */
    private val _signInLiveData = MutableLiveData<Event<Boolean>>()

    private val _anonymousLoginError = MutableLiveData<Event<String>>()

    @JvmField val _nameUpdateState = MutableLiveData<Event<Any>>()
    val nameUpdateState: LiveData<Event<Any>> = _nameUpdateState



    @JvmOverloads
    fun postLoggedIn(isLogin: Boolean = true) {
        _loggedIn.value = Event(isLogin)
    }

    /**
     * The lambda arguments are ignored, and value is the mediator's own. Either sign-in signal
     * turns it true, and an anonymous login error turns it false. Each branch writes only when the
     * value would change, so repeated signals do not re-notify observers. Example: error first
     * gives null to false, then a sign-in gives false to true.
     */
    val combinedLiveData = MediatorLiveData<Boolean>().apply {
        addSource(_signInLiveData) {
            if (value == null || value == false)
                value = true
        }
        addSource(accountSignedIn) {
            if (value == null || value == false)
                value = true
        }
        addSource(_anonymousLoginError) {
            // An error overrides an earlier true only if getCurrentUser() is null at that moment.
            if ((value == null || value == true)) {
                if (getCurrentUser() == null) {
                    value = false
                }
            }
        }
    }


    /**
     * Any resultCode other than RESULT_OK posts the parsed message, or the fallback text, and
     * starts no work.
     */
    fun saveUserForGoogleLoginRequest(intent: Intent?, resultCode: Int) {
        val loginResult = i.b(intent)

        if (resultCode == Activity.RESULT_OK) {
            // exception handler
            val saveUserExceptionHandler =
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        // The guest-removal job has no name, so its failures fall into the empty
                        // branch and are only logged.
                        when (context[CoroutineName]?.name) {
                            "saveUser" -> {
                                _loginError.postValue(
                                        Event(loginResult?.l?.message ?: "Login unknown error"))
                            }
                            else -> {
                            }
                        }
                        exception.printStackTrace()
                        AppLog.logMessage(exception, "Save user failed loginFiledHandler")
                    }
                }

            // The outer coroutine stays on Main, and each child moves to IO.
            viewModelScope.launch(Dispatchers.Main + saveUserExceptionHandler) {
                // Both jobs run in parallel on IO. Inside supervisorScope, a failure in one does
                // not cancel the other, and it reaches the handler with its own job's name.
                supervisorScope {
                    launch(context = Dispatchers.IO + CoroutineName("saveUser")) {
                        saveSignedInUser()
                    }
                    // remove the guest user entry
                    launch(context = Dispatchers.IO) {
                        removeGuestUser()
                    }
                }
            }
        } else {
            _loginError.postValue(
                    Event(loginResult?.l?.message ?: "Login unknown error"))
        }
    }

    private suspend fun removeGuestUser() {
        val userId = AuthPref.guestUserId
        // When no guest id is stored, there is no network call.
        userId ?: return
        AppLog.tag("removeGuestUserEntry").verbose("removeGuestUserEntry guestUserId = $userId")
        // The callable receives the id under the key guestUserId; await suspends until the call
        // completes and rethrows its failure, which the shared handler logs.
        val data = hashMapOf("guestUserId" to userId)

        (userDataManager as RemoteAdRepository).functions
                .getHttpsCallable("scRemoveGuestUserEntry")
                .call(data)
                .await()
    }

    private suspend fun saveSignedInUser() {
        // Throwing here ends the saveUser job, so the handler posts a login error. If N() is null
        // or blank, the name falls back to the text of O() before '@' (substringBefore keeps the
        // whole string when there is no '@'), or to "Unknown" when O() is null.
        val name = (getCurrentUser()
                ?: throw Exception("userAccount null")).let { user ->
            user.N().let {
                if (it.isNullOrBlank())
                    user.O().let { email ->
                        if (email == null) {
                            "Unknown"// ensure not null
                        } else {
                            email.substringBefore('@')
                        }
                    }
                else it
            }
        }

        // Read again, so a user who signed out in between also fails here.
        val userAccount = getCurrentUser()
                ?: throw Exception("userAccount null")
        val storedName = (dataManager as SolarRepositoryImpl).saveUserProfile(name, userAccount, false)
        // AuthPref.name receives the name that saveUserProfile stored, which can differ from the
        // display name computed above.
        AuthPref.name = storedName
        // This runs on IO, and setValue requires the main thread.
        withContext(Dispatchers.Main) {
            _accountSignedIn.value = Event(true)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. A non-anonymous account is checked
     * first; V() being true signals the existing session, and a null user or a false V() starts a
     * new anonymous login.
     */
    fun checkAuthState() {
        if (isNotAnonymous()) {
            _accountSignedIn.value = Event(true)
        } else {
            val isAnonymous = getCurrentUser()?.V()
            if (isAnonymous == true) {
                _signInLiveData.value = Event(true)
            } else {
                loginIntoFirebaseAnonymously()
            }
        }
    }

    /**
     * Task listeners added without an executor run on the main thread, so setValue is allowed
     * here; cancellation and failure both feed _anonymousLoginError.
     */
    private fun loginIntoFirebaseAnonymously() {
        FirebaseAuth.getInstance().e()
                .addOnSuccessListener {
                    _signInLiveData.value = Event(true)
                }.addOnCanceledListener {
                    _anonymousLoginError.value = Event("Anon login cancel")
                }.addOnFailureListener {
                    _anonymousLoginError.value = Event(it.message ?: "Login error")
                }
    }

}
