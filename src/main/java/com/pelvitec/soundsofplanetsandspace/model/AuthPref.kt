package com.pelvitec.soundsofplanetsandspace.model

import com.chibatching.kotpref.KotprefModel

/**
 * Singleton preference holder: the messaging token, the user's stored name and the guest user's id.
 */
object AuthPref : KotprefModel() {
    /**
     * Both nullable prefs read as null until something has been stored.
     */
    var notificationToken by nullableStringPref()

    // name alone has an explicit default of the empty string.
    var name by stringPref("")

    var guestUserId by nullableStringPref()
}
