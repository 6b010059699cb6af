package app.media.player

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.support.v4.media.session.PlaybackStateCompat
import java.io.IOException
import timber.log.Timber

/**
 * Plays one url and keeps a second player chained behind it, so playback alternates between the
 * two urls. The noisy receiver is registered by play and unregistered only by stopPlayback(true).
 */
internal class AudioFocusPlayer(private val context: Service) : Playback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener {
    var listener: Playback.Callback? = null

    // Type of audio focus we have:
    private var audioFocusState = AUDIO_NO_FOCUS_NO_DUCK

    // Handle to audio manager, used to interact with system audio focus:
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Volatile
    var receiverRegistered: Boolean = false

    // Set when playback should start as soon as the audio focus allows it:
    private var playOnFocusGain = false
    private lateinit var currentPlayer: MediaPlayer
    private lateinit var mNextPlayer: MediaPlayer
    private var pausedForFocusLoss = false

    var state = PlaybackStateCompat.STATE_NONE
        private set

    // Called when headphones are disconnected.
    private val noisyAudioStreamReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                Timber.d("Headphones disconnected.")
                // pause the playback
                if (isPlaying())
                    this@AudioFocusPlayer.pausePlayback()
            }
        }
    }

    // Intent filter used to register "am noisy" broadcast receiver:
    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    var currentUrl: String = ""
        private set
    var nextUrl: String = ""
        private set
    private var queuedUrl: String = ""
    var currentMediaId = ""
        private set

    override fun pausePlayback() {
        releaseAudioFocus()

        if (currentPlayer.isPlaying) {

            currentPlayer.pause()
            state = PlaybackStateCompat.STATE_PAUSED
            listener?.onEvent(state, currentMediaId)
        }
    }

    override fun play(url: String, followingUrl: String, mediaId: String) {
        Timber.d("tryToGetAudioFocus")
        if (audioFocusState != AUDIO_FOCUSED) {
            val audioFocusResult = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN)
            if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                audioFocusState = AUDIO_FOCUSED
        }

        if (!receiverRegistered) {
            context.registerReceiver(noisyAudioStreamReceiver, noisyFilter)
            receiverRegistered = true
        }

        playOnFocusGain = true

        val mediaIdChanged = mediaId != currentMediaId

        currentMediaId = mediaId

        // A paused player with the same media id is resumed in place. Any other case rebuilds the
        // player from url and queues followingUrl behind it.
        if (state == PlaybackStateCompat.STATE_PAUSED && !mediaIdChanged) {
            configMediaPlayerState()
        } else {
            // Passing false keeps focus and the noisy receiver, and reports STATE_BUFFERING before
            // the new player exists.
            stopPlayback(false)
            currentUrl = url
            nextUrl = followingUrl
            val player = MediaPlayer()

            configurePlayer(player)
            currentPlayer = player

            try {

                setDataSource(player, url)
                currentPlayer.prepareAsync()
                // The listener is set after prepareAsync. Preparation finishes on a later
                // callback, so onPrepared still runs.
                currentPlayer.setOnPreparedListener(this)

                updateState(PlaybackStateCompat.STATE_BUFFERING)

            } catch (ex: IOException) {
                ex.printStackTrace()
                listener?.onMessage(currentMediaId, ex.toString())
            }

        }
    }

    /**
     * This is called when media player is done preparing.
     */
    override fun onPrepared(mp: MediaPlayer) {

        // The follower is prepared only after the current player is ready, because chaining calls
        // setNextMediaPlayer on currentPlayer.
        prepareNextPlayer(nextUrl)
        // The media player is done preparing. That means we can start playing if we
        // have audio focus.
        configMediaPlayerState()
    }

    private fun releaseAudioFocus() {
        Timber.d("giveUpAudioFocus")
        // The state resets only when abandonAudioFocus is granted. Otherwise a later play still
        // sees AUDIO_FOCUSED and skips its request.
        if (audioFocusState == AUDIO_FOCUSED && audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) audioFocusState = AUDIO_NO_FOCUS_NO_DUCK
    }

    // Prepares a second player for the given url and chains it after the current one.
    private fun prepareNextPlayer(url: String) {

        mNextPlayer = MediaPlayer()
        configurePlayer(mNextPlayer)

        try {
            // A missing asset or unreadable source is caught here, as for the first url.
            setDataSource(mNextPlayer, url)
            mNextPlayer.prepareAsync()

            // Chaining waits until the follower is prepared, so the current player never hands off
            // to an unprepared one.
            mNextPlayer.setOnPreparedListener {
                currentPlayer.setNextMediaPlayer(it)
            }

            currentPlayer.setOnCompletionListener(completionListener)
            // queuedUrl records which of the two urls the follower holds. The completion listener
            // uses it to pick the next one.
            queuedUrl = url
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

    }

    private fun setVolumeForAllPlayers(a: Float, b: Float) {
        // Only currentPlayer gets the volume. A follower that takes over keeps its own volume
        // until the next focus change.
        currentPlayer.setVolume(a, b)
    }


    override fun isPlaying(): Boolean {
        // This is false before the first play, so the noisy receiver and focus callbacks are safe
        // to run early.
        return if (this::currentPlayer.isInitialized) currentPlayer.isPlaying else false
    }

    override fun stopPlayback(releaseAudioFocus: Boolean) {
        // Only a full stop sets STOPPED, and it has already released the players.
        val playersReleased = state == PlaybackStateCompat.STATE_STOPPED
        if (releaseAudioFocus) {
            releaseAudioFocus()
            if (receiverRegistered) {
                context.unregisterReceiver(noisyAudioStreamReceiver)
                receiverRegistered = false
            }
            state = PlaybackStateCompat.STATE_STOPPED
        } else {
            // A restart from play leaves the state at BUFFERING. A real stop reports STOPPED.
            state = PlaybackStateCompat.STATE_BUFFERING
        }

        listener?.onEvent(state, currentMediaId)
        if (this::currentPlayer.isInitialized && !playersReleased) {
            currentPlayer.setOnPreparedListener(null)
            currentPlayer.stop()
            currentPlayer.release()
            // The follower is released only when a current player exists, and it is never stopped
            // first.
            if (this::mNextPlayer.isInitialized) {
                mNextPlayer.setOnPreparedListener(null)
                mNextPlayer.release()
            }
        }

    }

    override fun onAudioFocusChange(focusChange: Int) {
        Timber.d("onAudioFocusChange. focusChange= %s", focusChange)
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> audioFocusState = AUDIO_FOCUSED
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {

                audioFocusState = if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
                    AUDIO_NO_FOCUS_CAN_DUCK
                else
                    AUDIO_NO_FOCUS_NO_DUCK

                // If we are playing without the right to duck, playback has to resume
                // once configMediaPlayerState finds the focus again.
                if (isPlaying() && audioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
                    playOnFocusGain = true
                    pausedForFocusLoss = true
                }
            }
            else -> Timber.e("onAudioFocusChange: Ignoring unsupported focusChange: %s", focusChange)
        }
        // This runs for every focus change, including ignored ones, so the volume and pause state
        // always follow audioFocusState.
        configMediaPlayerState()
    }

    /**
     * Reconfigures MediaPlayer according to audio focus settings and starts/restarts it. This
     * method starts/restarts the MediaPlayer respecting the current audio focus state. So if
     * we have focus, it will play normally; if we don't have focus, it will either pause the
     * MediaPlayer or set it to a low volume, depending on what is allowed by the
     * current focus settings. This method assumes currentPlayer is initialized, so if you are
     * calling it, you have to do so from a context where you are sure this is the case.
     */
    private fun configMediaPlayerState() {
        // Pausing here also releases focus through pausePlayback.
        if (audioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // Without audio focus and without the right to duck, playback has to pause.
            if (state == PlaybackStateCompat.STATE_PLAYING) pausePlayback() else
                listener?.onMessage(currentMediaId,"No Audio Focus or Duck")
            return // no audio focus
        }
        if (audioFocusState == AUDIO_NO_FOCUS_CAN_DUCK)
            // Ducking plays at 20% of full volume in both channels.
            setVolumeForAllPlayers(0.2f, 0.2f)
        else
            setVolumeForAllPlayers(1.0f, 1.0f)

        // we have audio focus:
        if (this.playOnFocusGain) {

            if (!currentPlayer.isPlaying) {
                // If we were playing when we lost focus, we need to resume playing.
                currentPlayer.start()
                if (pausedForFocusLoss)
                    // The stored state becomes PLAYING, but listeners see CONNECTING once, which
                    // tells them this is a resume after focus loss.
                    updateState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_CONNECTING)
                else
                    updateState(PlaybackStateCompat.STATE_PLAYING)
            } else {
                Timber.e("Unable to resume playback from playIfFocusGain")
            }
            pausedForFocusLoss = false
            playOnFocusGain = false
        }
    }

    // Switches to the chained player and queues the other of the two urls behind it.
    private val completionListener = MediaPlayer.OnCompletionListener { mp ->


        Timber.d("onCompletion %s", mp)
        // The finished player is released before the switch. The follower has already started
        // through setNextMediaPlayer.
        mp.release()

        currentPlayer = mNextPlayer


        // The queue alternates. After currentUrl comes nextUrl, and after that currentUrl again,
        // so the two urls loop in turn.
        if (queuedUrl == currentUrl) {
            prepareNextPlayer(nextUrl)
        } else {
            prepareNextPlayer(currentUrl)
        }

        // queuedUrl was just replaced, so this checks the newly queued url. SKIPPING_TO_NEXT is
        // reported without changing the stored state.
        if (queuedUrl == nextUrl) {
            updateState(null, PlaybackStateCompat.STATE_SKIPPING_TO_NEXT)

        }


    }


    private fun setDataSource(player: MediaPlayer, url: String) {

        // Asset urls are opened as a file-descriptor range inside the APK. Uri.parse cannot reach
        // packed assets.
        if (url.startsWith("file:///android_asset/")) {
            val assets = context.assets
            val res = url.removePrefix("file:///android_asset/")
            // The player keeps its own copy of the descriptor, so this one is closed after use.
            assets.openFd(res).use { fd ->
                player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
        } else {
            player.setDataSource(context, Uri.parse(url))
        }
    }

    private fun configurePlayer(player: MediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LOLLIPOP Version
            val attrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            player.setAudioAttributes(attrs)
        } else {
            @Suppress("DEPRECATION")
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        // A partial wake lock keeps the CPU running while the screen is off, so playback
        // continues.
        player.setWakeMode(context.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

    }

    // Stores the given state if any and reports reportedState, or else the stored state, to the listener.
    private fun updateState(state: Int? = null, reportedState: Int? = null) {

        // A null state keeps the stored one. This lets a transient reportedState be sent without
        // overwriting it.
        if (state != null) this.state = state

        listener?.onEvent(reportedState ?: this.state, currentMediaId)

    }

      companion object {

        // we don't have audio focus, and can't duck (play at a low volume)
        private const val AUDIO_NO_FOCUS_NO_DUCK = 0

        // we don't have focus, but can duck (play at a low volume)
        private const val AUDIO_NO_FOCUS_CAN_DUCK = 1

        // we have full audio focus
        private const val AUDIO_FOCUSED = 2

    }

}
