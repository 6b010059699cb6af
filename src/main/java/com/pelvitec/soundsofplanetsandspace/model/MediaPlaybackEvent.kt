/*
 * The outer class only groups the nested playback event records; each holds a media id.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
class MediaPlaybackEvent {
    @Keep
    data class PlaySuccess(val mediaId: String, val isResume: Boolean = false)

    @Keep
    data class Pause(val mediaId: String)

    @Keep
    data class Buffering(val mediaId: String)

    @Keep
    data class Stop(val mediaId: String)

    /**
     * This is the only event whose media id may be null, and it also needs a message.
     */
    @Keep
    data class Error(val mediaId: String?, val msg: String)
}
