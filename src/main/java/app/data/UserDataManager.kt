package app.data

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pelvitec.soundsofplanetsandspace.model.AdClick
import com.pelvitec.soundsofplanetsandspace.model.AdRequest
import com.pelvitec.soundsofplanetsandspace.model.AppLaunch
import com.pelvitec.soundsofplanetsandspace.model.InHouseAd

/**
 * The user and ads side of the data: in-house ads, click and launch tracking, the advertising id and premium
 * users, all through Cloud Functions (RemoteAdRepository).
 */
interface UserDataManager {
    /**
     * Every call suspends, so callers must be inside a coroutine.
     */
    suspend fun fetchBannerAds(request: AdRequest): List<InHouseAd>

    suspend fun trackInHouseAdClick(click: AdClick): Boolean

    suspend fun trackGoogleAdClick(click: AdClick): Boolean

    suspend fun updateUserAppLaunchDetails(launch: AppLaunch): Boolean

    /**
     * Returns the Play services Info type, so callers depend on that library's class.
     */
    suspend fun fetchAdvertisingInfo(): AdvertisingIdClient.Info

    suspend fun addPremiumUser(userId: String, sku: String, period: Int): Boolean
}
