/*
 * Runs audio playback as a started, unbound service driven by intent actions from the app and from
 * its own notification buttons. onStartCommand turns each action into a call on the
 * AudioFocusPlayer. The player reports state changes back through playbackListener, which rebuilds
 * the foreground notification and posts MediaPlaybackEvent messages on the EventBus. A sticky
 * ScheduleAutoSleepEvent can arm a timer that stops playback at a set uptime. onDestroy undoes the
 * bus registration, the pending timer and the foreground notification.
 */
package com.pelvitec.soundsofplanetsandspace.mediaplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import app.media.player.AudioFocusPlayer
import app.media.player.InjectedService
import app.media.player.Playback
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.MediaPlaybackEvent
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.registerIfAbsent
import unnamed.unregisterIfPresent

class MediaPlayerService : InjectedService() {

    /**
     * Both must be set before onCreate, which registers on eventBus and casts playback to
     * AudioFocusPlayer; reading an unset lateinit throws.
     */
    lateinit var playback: Playback
    lateinit var eventBus: EventBus
    /**
     * Last received intent action, read by playbackListener to tell whether a resume came from the
     * notification's play button.
     */
    private var action: String? = null

    companion object {
        /**
         * Builds the media notification and puts the service in the foreground with id 1000,
         * replacing any notification already shown under that id. The second action toggles: play
         * when the player is paused, pause otherwise.
         */
        fun showNotification(service: MediaPlayerService, notiText: String) {

            val channelID = service.getString(R.string.notification_channel_id_media_playback)

            val nBuilder = NotificationCompat.Builder(service, channelID)
            nBuilder.setContentTitle("$notiText sound")
            nBuilder.setShowWhen(false)
            nBuilder.setSmallIcon(R.drawable.ic_notification)
            nBuilder.priority = NotificationCompat.PRIORITY_MAX

            val intent = Intent(service, MainActivity::class.java)

            nBuilder.setContentIntent(
                PendingIntent.getActivity(
                    service,
                    40,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // On KitKat and older the buttons get icon 0, which means no icon.
            val stopIcon =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.drawable.ic_notification_close else 0
            val playIcon =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.drawable.ic_notification_play else 0
            val pauseIcon =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.drawable.ic_notification_pause else 0

            nBuilder.addAction(
                stopIcon,
                service.getString(R.string.stop),
                service.createActionIntent(18, "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.STOP")
            )

            if ((service.playback as AudioFocusPlayer).state == PlaybackStateCompat.STATE_PAUSED) {
                nBuilder.addAction(
                    playIcon,
                    service.getString(R.string.play),
                    service.createActionIntent(19, "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.PLAY")
                )
            } else {
                nBuilder.addAction(
                    pauseIcon,
                    service.getString(R.string.pause),
                    service.createActionIntent(20, "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.PAUSE")
                )
            }

            service.startForeground(1000, nBuilder.build())
        }
    }

    /**
     * Each button's PendingIntent targets this service with its own action and request code, so a
     * tap arrives in onStartCommand.
     */
    private fun createActionIntent(requestCode: Int, actionName: String): PendingIntent {
        var intent = Intent(this, MediaPlayerService::class.java)
        intent.action = actionName

        val pendingIntent = PendingIntent.getService(
            this, requestCode,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }

    override fun onCreate() {
        super.onCreate()

        // Registering here also delivers any ScheduleAutoSleepEvent posted as sticky before the
        // service was created.
        eventBus.registerIfAbsent(this)

        (playback as AudioFocusPlayer).listener = playbackListener

        val intent = Intent(this, MainActivity::class.java)
        val pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // android 8.0 above required NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = getString(R.string.notification_channel_name_media_playback)
            val description = getString(R.string.notification_channel_description_media_playback)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val mChannel = NotificationChannel(
                getString(R.string.notification_channel_id_media_playback),
                name, importance
            )
            // A null sound keeps the channel silent, so notification updates do not make a sound
            // over the playback.
            mChannel.setSound(null, null)
            mChannel.description = description

            val nManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nManager.createNotificationChannel(mChannel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // true removes the notification along with the foreground state.
        stopForeground(true)
        // This clears every sticky event on the bus, including PlaySuccess and any pending sleep
        // schedule, not only those this service posted.
        eventBus.removeAllStickyEvents()
        eventBus.unregisterIfPresent(this)
        handler.removeCallbacks(stopRunnable)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        action = intent?.action

        when (intent?.action) {

            "com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY" -> {
                // Both extras are required; a PLAY intent without them throws at the !!.
                val playUrl = intent.getStringExtra("com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY")!!
                val mediaId = intent.getStringExtra("com.pelvitec.soundsofplanetsandspace.mediaplayer.ACTION_ITEM_ID")!!

                // the same item is already playing: pause it
                val isSamePlay =
                    (playback as AudioFocusPlayer).currentMediaId == mediaId.trim() && playback.isPlaying()

                if (isSamePlay) {
                    playback.pausePlayback()
                } else {
                    (playback as AudioFocusPlayer).play(playUrl, playUrl, mediaId)
                }
            }

            "com.pelvitec.soundsofplanetsandspace.mediaplayer.STOP" -> {
                (playback as AudioFocusPlayer).stopPlayback(true)
            }

            // notification click
            "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.PAUSE" -> {
                playback.pausePlayback()
            }

            "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.PLAY" -> {
                val playPlayer = playback as AudioFocusPlayer
                // Resuming needs a remembered current URL, next URL and media id; with any of them
                // blank the app is opened instead so the user can pick a sound.
                val possiblePlay = !playPlayer.currentUrl.isBlank() &&
                        !playPlayer.nextUrl.isBlank() &&
                        !playPlayer.currentMediaId.isBlank()

                if (possiblePlay) {
                    playPlayer.play(
                        playPlayer.currentUrl,
                        playPlayer.nextUrl,
                        playPlayer.currentMediaId
                    )
                } else {
                    Intent(this, MainActivity::class.java).run {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }

                    // close open system dialogs if any
                    Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).also { closeDialog ->
                        sendBroadcast(
                            closeDialog
                        )
                    }

                }
            }

            "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.STOP" -> {
                (playback as AudioFocusPlayer).stopPlayback(true)
            }

        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Swiping the app out of recents stops playback and ends the service.
     */
    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        (playback as AudioFocusPlayer).stopPlayback(true)
        stopSelf()
    }

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * service.
     */
    private val handler = Handler()
    private val stopRunnable = Runnable {
        (playback as AudioFocusPlayer).stopPlayback(true)
    }

    /**
     * A new schedule always cancels the old one. Example: uptime now 10,000 ms and atUptimeMillis
     * 70,000 stops playback after 60 s; any value at or before now, such as 0, only cancels.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun scheduleAutoStop(event: ScheduleAutoSleepEvent) {
        handler.removeCallbacks(stopRunnable)
        if (event.atUptimeMillis > SystemClock.uptimeMillis()) {
            handler.postAtTime(stopRunnable, event.atUptimeMillis)
        }
    }

    /**
     * Rebuilds the notification and posts bus events for each state the player reports; any state
     * not handled here throws.
     */
    private val playbackListener = object : Playback.Callback {
        override fun onEvent(state: Int, mediaId: String) {
            when (state) {
                PlaybackStateCompat.STATE_PAUSED -> {
                    // The text before the first "|" is the title, so an id of "Mars|12" shows
                    // "Mars sound"; an id without "|" is used whole.
                    showNotification(this@MediaPlayerService, mediaId.split("|").first())

                    // leave the foreground state but keep the notification
                    stopForeground(false)
                    eventBus.post(MediaPlaybackEvent.Pause(mediaId))
                }

                PlaybackStateCompat.STATE_PLAYING -> {
                    // Only a resume started by the notification's play button sets this flag; any
                    // later PLAYING report still sees that action until another intent arrives.
                    val fromNotification = action == "com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.PLAY"
                    showNotification(this@MediaPlayerService, mediaId.split("|").first())

                    Timber.d(
                        "PlaybackStateCompat.STATE_PLAYING mediaId = $mediaId and " +
                                "fromNotification = $fromNotification"
                    )
                    eventBus.postSticky(MediaPlaybackEvent.PlaySuccess(mediaId, fromNotification))
                }

                PlaybackStateCompat.STATE_CONNECTING -> {
                    Timber.d("PlaybackStateCompat.STATE_CONNECTING")
                    // A connecting item is already announced as PlaySuccess with the flag set to
                    // true, as a sticky event, so subscribers that register later still receive
                    // it.
                    eventBus.postSticky(MediaPlaybackEvent.PlaySuccess(mediaId, true))
                }

                PlaybackStateCompat.STATE_BUFFERING -> {
                    MediaPlaybackEvent.Buffering(mediaId)
                }

                // A stop ends the service, which then runs onDestroy to clean up.
                PlaybackStateCompat.STATE_STOPPED -> {
                    eventBus.post(MediaPlaybackEvent.Stop(mediaId))
                    stopSelf()
                }

                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                }

                else -> {
                    throw RuntimeException("Unknown State")
                }
            }
        }

        // Player errors are passed on as an Error event with their title and message.
        override fun onMessage(title: String, msg: String) {
            eventBus.post(MediaPlaybackEvent.Error(title, msg))
        }
    }

    @Keep
    data class ScheduleAutoSleepEvent(val atUptimeMillis: Long)

}
