/*
 * Carries theme settings as hex color strings with dark gray defaults, plus a splash background
 * URL that defaults to empty.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class RemoteAppTheme(
    val appBarColor: String = "#212121",
    val newsCardBg: String = "#212121",
    val bottomBarColor: String = "#252525",
    val windowBackground:String = "#2d2d2d",
    val splashBackgroundUrl: String = ""
)
