/*
 * When the current player reports prepared, installs the loop's completion listener before
 * starting playback, so each later completion promotes the queued player.
 */
package app.media.player;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoopMediaPlayer loopPlayer;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        LoopMediaPlayer loopMediaPlayerLocal = loopPlayer;
        loopMediaPlayerLocal.currentPlayer.setOnCompletionListener(loopMediaPlayerLocal.completionListener);
        loopMediaPlayerLocal.currentPlayer.start();
    }

    public StartOnPreparedListener(LoopMediaPlayer loopMediaPlayer) {
        this.loopPlayer = loopMediaPlayer;
    }
}
