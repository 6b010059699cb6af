/*
 * Holds the main screen's shared state. It loads Firebase Remote Config values, the advertising ID
 * and the list of astronomical objects on IO dispatchers, and exposes them with many one-shot UI
 * events as LiveData. Setting remoteConfigTrigger and adIdTrigger in init starts both switchMap
 * sources once they are observed. The mediator combines the two sources and, when both have
 * reported, may record an app launch through saveAppLaunch. EventBus playback events flip
 * isPlaying on items of the loaded list and emit the changed index through adapterUpdateLive.
 */
package com.pelvitec.soundsofplanetsandspace.ui

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pelvitec.soundsofplanetsandspace.model.AppLaunch
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import com.pelvitec.soundsofplanetsandspace.model.InHouseAd
import com.pelvitec.soundsofplanetsandspace.model.MediaPlaybackEvent
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import com.pelvitec.soundsofplanetsandspace.model.RemoteAppConfig
import com.pelvitec.soundsofplanetsandspace.model.RemoteAppLimits
import com.pelvitec.soundsofplanetsandspace.model.RemoteAppTheme
import com.pelvitec.soundsofplanetsandspace.ui.planet.MediaRequestItem
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.adapter.NextIconClicked
import app.data.DataManager
import app.data.UserDataManager
import app.misc.CoroutineUtils
import app.glide.Event
import app.ads.inHouseAdRefreshAction
import unnamed.getCurrentUser
import e.b.a.a.c
import e.h.b.b.h.i.hl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The instance registers with the EventBus in init and unregisters in onCleared, so the subscriber
 * methods below receive events only during the ViewModel's life.
 */
class MainActivityViewModel(
    val dataManager: DataManager,
    val userDataManager: UserDataManager,
    private val eventBus: EventBus,
    private val fireBaseRemoteConfig: FirebaseRemoteConfig,
    application: Application
) : ViewModel() {

    /**
     * Kept on the ViewModel so it outlives the activity's configuration changes; this class only
     * stores it.
     */
    var savedState: Parcelable? = null

    /**
     * Taken at construction, so elapsed times in launch records count from ViewModel creation
     * rather than from process start.
     */
    private val startTime = System.currentTimeMillis()
    private val gson = Gson()

    val remoteConfigTrigger: MutableLiveData<Unit> = MutableLiveData<Unit>()
    /**
     * Each value set on remoteConfigTrigger starts a new liveData block on Dispatchers.IO. The
     * block emits true after the three remote values are re-read and posted, or false if any step
     * throws. It runs only while the result has an active observer, directly or through
     * remoteConfigAndAdIdMediator.
     */
    val remoteConfigActivated: LiveData<Boolean> =
        remoteConfigTrigger.switchMap {
            liveData(Dispatchers.IO) {
                try {
                    Timber.tag("SA_REMOTE_CONFIG").d("remoteConfigActivated livedata call")
                    hl.a(fireBaseRemoteConfig.a())
                    // Uses postValue because this runs on an IO thread, so the getRemote* getters
                    // may briefly see the old value and fall back to parsing the stored string.
                    _remoteAppConfig.postValue(getLastRemoteAppConfig())
                    _remoteAppLimits.postValue(getLastRemoteAppLimits())
                    _remoteAppTheme.postValue(getLastRemoteAppTheme())
                    emit(true)
                }catch (e:Exception){
                    Timber.tag("SA_REMOTE_CONFIG").d("remoteConfigActivated livedata error msg %s",e.message)
                    emit(false)
                }
            }
        }

    val adIdTrigger: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Emits null when the fetch throws, so observers and the mediator treat a failed fetch like
     * having no ID at all.
     */
    val advertisingIdInfo: LiveData<AdvertisingIdClient.Info?> =
        adIdTrigger.switchMap {
            liveData<AdvertisingIdClient.Info?>(Dispatchers.IO) {
                try {
                    Timber.tag("SA_AD_ID").d("advertisingIdInfo livedata call")
                    emit(userDataManager.fetchAdvertisingInfo())
                }catch (e:Exception){
                    Timber.tag("SA_AD_ID").d("advertisingIdInfo livedata error msg %s",e.message)
                    emit(null)
                    e.printStackTrace()
                }
            }
        }

    // Set to true once one source reports while the other one already has a value
    val remoteConfigAndAdIdMediator = MediatorLiveData<Boolean>()
    /**
     * True once a saveAppLaunch call has been stored successfully, so remoteConfigAndAdIdReady
     * records the launch event only while no save has succeeded yet.
     */
    private val appLaunchSaved = AtomicBoolean()

    private val _remoteAppConfig = MutableLiveData<RemoteAppConfig>()
    private val _remoteAppTheme = MutableLiveData<RemoteAppTheme>()
    private val _remoteAppLimits = MutableLiveData<RemoteAppLimits>()

    /**
     * Loaded once, when first observed. A failure yields an empty list, and then every playback
     * handler below finds no index and does nothing.
     */
    val listOfObjects: LiveData<List<AstronomicalObjects>> =
        liveData<List<AstronomicalObjects>>(Dispatchers.IO) {
            try {
                emit(dataManager.getPlanets())
            }catch (e:Exception){
                emit(emptyList())
                e.printStackTrace()
            }
        }

    /**
     * Written by billing code outside this class. billingResultLiveData is the same object under a
     * read-only type, a pattern the pairs below repeat.
     */
    val connectedBillingClient: MutableLiveData<c> = MutableLiveData()
    val billingResultLiveData: LiveData<c> = connectedBillingClient

    val message: MutableLiveData<String> = MutableLiveData()
    val toastMessageLiveData: LiveData<String> = message

    val purchaseItemEventLive: MutableLiveData<Event<PurchaseItem>> = MutableLiveData()
    val purchaseItemLiveEventData: LiveData<Event<PurchaseItem>> = purchaseItemEventLive

    val purchaseItemsLiveEvent: MutableLiveData<Event<List<PurchaseItem>>> =
        MutableLiveData()
    val purchaseItemsLiveEventData: LiveData<Event<List<PurchaseItem>>> = purchaseItemsLiveEvent

    val currentPositionLive: MutableLiveData<Int> = MutableLiveData()
    val currentPositionLiveData: LiveData<Int> = currentPositionLive

    val adapterUpdateLive: MutableLiveData<Event<List<Int>>> = MutableLiveData()
    val adapterUpdateLiveData: LiveData<Event<List<Int>>> = adapterUpdateLive

    private val premiumUserLive: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val premiumUserEvent: LiveData<Event<Boolean>> = premiumUserLive

    val mediaRequest: MutableLiveData<Event<MediaRequestItem>> = MutableLiveData()

    val nextIconClickLiveEvent: MutableLiveData<Event<NextIconClicked>> = MutableLiveData()

    val openDetailScreen: MutableLiveData<Event<String>> = MutableLiveData()
    val openDetailScreenSingleEvent: LiveData<Event<String>> = openDetailScreen

    private val loadingStateLive: MutableLiveData<Boolean> = MutableLiveData()
    val loadingStateLiveData: LiveData<Boolean> = loadingStateLive

    val inHouseAds: MutableLiveData<List<InHouseAd>> = MutableLiveData()
    val inHouseAdLiveData: LiveData<List<InHouseAd>> = inHouseAds

    /** The next in-house ad is due (the rotation timer). */
    val nextInHouseAdEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private var inHouseAdTimer: Job? = null

    /** Google's banner is to be loaded instead of the in-house ads. */
    val loadDefaultAds: MutableLiveData<Boolean> = MutableLiveData()

    private val inHouseAdCacheLive: MutableLiveData<List<InHouseAd>> = MutableLiveData()


    val premiumDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val purchasePremiumLiveEventData: LiveData<Event<Boolean>> = premiumDialogEvent


    private val purchaseSingleLiveEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val purchaseSingleLiveEventData: LiveData<Event<Boolean>> = purchaseSingleLiveEvent

    private val shareLiveEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val shareLiveEventData: LiveData<Event<String>> = shareLiveEvent

    val restoreEventLive: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val restoreMessageLiveEventData: LiveData<Event<Boolean>> = restoreEventLive

    val commentArchivedEvent: MutableLiveData<Event<String>> = MutableLiveData()

    val openUrlEvent: MutableLiveData<Event<String>> = MutableLiveData()

    val storyArchivedEvent: MutableLiveData<Event<String>> = MutableLiveData()

    val storyArchiveFailedEvent: MutableLiveData<Event<String>> = MutableLiveData()

    val rocketLaunched: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Prefers the value posted by remoteConfigActivated and otherwise parses the last stored JSON,
     * so it returns an object even before the fetch finishes.
     */
    fun getRemoteAppConfig(): RemoteAppConfig = _remoteAppConfig.value ?: getLastRemoteAppConfig()

    /**
     * Parses the "solarAppConfig" string with Gson, and any exception gives a default
     * RemoteAppConfig, so callers never see the exception. The limits and theme functions below
     * follow the same pattern.
     */
    private fun getLastRemoteAppConfig(): RemoteAppConfig{
        return try {
            gson.fromJson(fireBaseRemoteConfig.getString("solarAppConfig"), RemoteAppConfig::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            RemoteAppConfig()
        }
    }


    fun getRemoteAppLimits(): RemoteAppLimits = _remoteAppLimits.value?: getLastRemoteAppLimits()

    private fun getLastRemoteAppLimits(): RemoteAppLimits{
        return try {
            gson.fromJson(fireBaseRemoteConfig.getString("solarAppLimits"), RemoteAppLimits::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            RemoteAppLimits()
        }
    }

    fun getRemoteAppTheme(): RemoteAppTheme = _remoteAppTheme.value?: getLastRemoteAppTheme()


    private fun getLastRemoteAppTheme(): RemoteAppTheme{
        return try {
            gson.fromJson(fireBaseRemoteConfig.getString("solarAppTheme"), RemoteAppTheme::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            RemoteAppTheme()
        }
    }


    /**
     * Registering first lets a sticky PlaySuccess event arrive during construction. Setting both
     * triggers gives each switchMap an input, so their fetches start as soon as something observes
     * them.
     */
    init {
        eventBus.register(this)
        remoteConfigTrigger.value = Unit
        adIdTrigger.value = Unit


        Timber.tag("SA_REMOTE_CONFIG").d("remoteConfigAndAdIdMediator activated")
        // Readiness is tested only against null, so it depends on order. If remote config emits
        // false and an ID then arrives, the ID callback passes true. If the ID emits null after
        // the config has reported, the ID callback still passes true. If the config reports after
        // a null ID, it passes false.
        remoteConfigAndAdIdMediator.addSource(remoteConfigActivated) {
            Timber.tag("SA_REMOTE_CONFIG").d("remoteConfigAndAdIdMediator remoteConfigActivated addSource call advertisingIdInfo.value = %s",advertisingIdInfo.value)
            remoteConfigAndAdIdReady(advertisingIdInfo.value != null)
        }

        remoteConfigAndAdIdMediator.addSource(advertisingIdInfo) {
            Timber.tag("SA_AD_ID").d("remoteConfigAndAdIdMediator advertisingIdInfo addSource call remoteConfigActivated.value = %s",remoteConfigActivated.value)
            remoteConfigAndAdIdReady(remoteConfigActivated.value != null)
        }


        // Starts the shared position at the first item, so observers get 0 before any selection.
        currentPositionLive.value = 0;

    }

    /**
     * False does nothing, so the mediator keeps its previous value. True can arrive more than
     * once, once for each later emission from either source.
     */
    private fun remoteConfigAndAdIdReady(ready: Boolean) {
        Timber.tag("SA_REMOTE_CONFIG").d("remoteConfigAndAdIdReady method call ready = %s",ready)
        if (ready) {
            remoteConfigAndAdIdMediator.value = true
            // Records the launch once, while no save has succeeded yet, if the remote limits turn
            // launch tracking on.
            if (!appLaunchSaved.get() && getRemoteAppLimits().appLaunchTrack) {
                saveAppLaunch("AppLaunchEvent")
            }
        }
    }

    /**
     * For example, a ViewModel created at 1000 ms and called at 4500 ms returns 3500.
     */
    fun getElapsedMillis() = System.currentTimeMillis() - startTime

    /**
     * The record is built on the caller's thread, reading the advertising info and current user at
     * call time. Missing info or a missing user gives empty strings, and limitedAdTracking becomes
     * false. The scope parameter lets onCleared run the save outside viewModelScope.
     */
    fun saveAppLaunch(eventName:String, scope: CoroutineScope = viewModelScope) {
        val appLaunch =
            AppLaunch(
                aid = advertisingIdInfo.value?.a ?: "",
                elapsedTimeFromAppStart = getElapsedMillis(),
                event = eventName,
                limitedAdTracking = advertisingIdInfo.value?.b ?: false,
                timeZoneId = ZoneId.systemDefault().toString(),
                appPackage = "com.pelvitec.soundsofplanetsandspace",
                ipAddress = CoroutineUtils.getIPAddress(),
                dateTime = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                uid = getCurrentUser()?.U() ?: ""
            )

        // Saving runs on IO and failures are swallowed. A launch that is not saved is tried again
        // on the mediator's next ready callback while tracking stays on.
        scope.launch(Dispatchers.IO) {
            try {
                // A thrown exception leaves appLaunchSaved as it was.
                appLaunchSaved.set(userDataManager.updateUserAppLaunchDetails(appLaunch))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * (Re)starts the rotation timer: the next in-house ad is due after the given seconds.
     */
    fun startInHouseAdTimer(seconds: Long) {
        // Cancelling first keeps at most one rotation timer running. The new timer lives in
        // viewModelScope, so it stops when the ViewModel is cleared.
        inHouseAdTimer?.cancel()
        inHouseAdTimer = viewModelScope.launch { inHouseAdRefreshAction(seconds, this@MainActivityViewModel) }
    }

    /**
     * Reports false until the premium state has been set.
     */
    fun isPremiumUser() = premiumUserLive.value?.content ?: false

    /**
     * Skips equal values so observers don't receive a repeated Event. With no value yet, null
     * never equals premium, so the first call always posts. It uses setValue, so it must be called
     * on the main thread.
     */
    fun setPremiumUser(premium: Boolean) {
        val premiumFlag = premiumUserLive.value
        if (premiumFlag?.content == premium) return
        premiumUserLive.value = Event(premium)
    }


    /**
     * viewModelScope is cancelled as the ViewModel is cleared. The close record is therefore
     * launched on GlobalScope, which passes its own coroutine as the scope so the save can outlive
     * the ViewModel. It is recorded only if the mediator ever reported ready.
     */
    override fun onCleared() {
        eventBus.unregister(this)
        if (remoteConfigAndAdIdMediator.value == true) {
            GlobalScope.launch(Dispatchers.IO) {
                if (getRemoteAppLimits().appCloseTrack) {
                    saveAppLaunch("AppCloseEvent", this)
                }
            }
        }
    }

    /**
     * Errors without a media ID are logged and ignored. Otherwise the matching item is marked not
     * playing and only its index is sent, because changing isPlaying in place does not make
     * listOfObjects emit.
     */
    @Subscribe
    fun onErrorEvent(event: MediaPlaybackEvent.Error) {
        Timber.e("MediaPlaybackEvent msg= ${event.msg}")
        if (event.mediaId == null) return
        val objects = listOfObjects.value ?: return
        val index = objects.indexOfFirst { it.id == event.mediaId }
        if (index != -1) {
            objects[index].isPlaying = false
            Timber.d("updateAdapter line 272");
            adapterUpdateLive.value = Event(listOf(index))
        }
    }



    /**
     * Same update as the error handler, without the null ID check. An ID matching no item leaves
     * everything unchanged.
     */
    @Subscribe
    fun onPauseEvent(event: MediaPlaybackEvent.Pause) {
        Timber.d("onPauseEvent " + event.mediaId);
        val objects = listOfObjects.value ?: return
        val index = objects.indexOfFirst { it.id == event.mediaId }
        if (index != -1) {
            objects[index].isPlaying = false
            Timber.d("updateAdapter line 259");
            adapterUpdateLive.value = Event(listOf(index))
        }
    }

    /**
     * Sticky with main-thread delivery, so on registration in init the last posted PlaySuccess is
     * delivered at once. If it arrives before listOfObjects has a value, the handler returns
     * without change.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onPlaySuccessEvent(event: MediaPlaybackEvent.PlaySuccess) {
        Timber.d("onPlaySuccessEvent " + event.mediaId + " isResume " + event.isResume)
        // Only resumed playback sets the flag here; a fresh start changes nothing in this
        // ViewModel.
        if (event.isResume) {

            val objects = listOfObjects.value ?: return
            val index = objects.indexOfFirst { it.id == event.mediaId }
            if (index != -1) {
                objects[index].isPlaying = true
                Timber.d("updateAdapter line 247");
                adapterUpdateLive.value = Event(listOf(index))
            }
        }
    }


    /**
     * Stop marks the matching item not playing, the same way pause does.
     */
    @Subscribe
    fun onStopEvent(event: MediaPlaybackEvent.Stop) {
        val objects = listOfObjects.value ?: return
        val index = objects.indexOfFirst { it.id == event.mediaId }
        if (index != -1) {
            objects[index].isPlaying = false
            Timber.d("updateAdapter line 290");
            adapterUpdateLive.value = Event(listOf(index))
        }
    }

    @Subscribe
    fun onBufferingEvent(event: MediaPlaybackEvent.Buffering) {

    }

}
