package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

/**
 * @class RemoteAppLimits
 * Holds the remotely supplied values that control various limits which can be adjusted
 * in runtime.
 */
@Keep
data class RemoteAppLimits(
    val dailyQuizLimit: Int = 15,
    val dailyFactsLimit: Int = 5,
    val onlineQuizSize:Int = 10,
    val offlineQuizSize: Int = 10,
    val onlineQuizAnswerTimeWindow: Int = 15,
    val offlineQuizAnswerTimeWindow: Int = 15,
    val disableMedia: Boolean = false,
    val disableNews: Boolean = false,
    val disableQuiz: Boolean = false,
    val disableFacts: Boolean = false,
    val enableInHouseAds: Boolean = false,
    val newsRequiresLogin: Boolean = false,
    val photosRequiresLogin: Boolean = false,
    val disablePurchase: Boolean = false,
    val appLaunchTrack: Boolean = true,
    val appCloseTrack: Boolean = true,
    val showAdLoading: Boolean = true,
    val enableClubInvite: Boolean = true,
    val showAnswerWindowInMs: Long = 2500
)
