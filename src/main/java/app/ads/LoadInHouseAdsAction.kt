/*
 * Builds an ad request from the current time, the advertising id, the device IP and the package
 * name. It fetches banner ads with that request and publishes them on the view model's inHouseAds.
 */
package app.ads

import app.data.RemoteAdRepository
import com.pelvitec.soundsofplanetsandspace.model.AdRequest
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import app.logging.AppLog
import app.misc.CoroutineUtils

suspend fun loadAndActivateInHouseAds(viewModel: MainActivityViewModel) {
    try {
        val requestDate: String = c0.b.a.o.u().toString()
        // This is an empty string when no advertising id info is held yet.
        val advertisingId: String = viewModel.advertisingIdInfo.value?.a ?: ""
        val ipAddress: String = CoroutineUtils.getIPAddress()
        val daySpan = c0.b.a.r.I().F(c0.b.a.t.a.l_3)
        val adRequest = AdRequest(requestDate, ipAddress, "com.pelvitec.soundsofplanetsandspace", advertisingId, daySpan)
        val adImages = (viewModel.userDataManager as RemoteAdRepository).fetchBannerAds(adRequest)
        // postValue can be called from a background thread, unlike setValue.
        viewModel.inHouseAds.postValue(adImages)
        AppLog.FOREST.debug("loadAndActivateInHouseAds Success")
    } catch (exception: Exception) {
        AppLog.FOREST.debug("loadAndActivateInHouseAds Exception ${exception.message}")
        // On any failure the list is reset to empty, so observers still receive a value.
        viewModel.inHouseAds.postValue(listOf())
        exception.printStackTrace()
    }
}
