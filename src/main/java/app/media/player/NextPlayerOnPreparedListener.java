/*
 * Once the queued player reports prepared, it becomes the current player's next player, so it
 * follows without a gap.
 */
package app.media.player;

import android.media.MediaPlayer;

public final class NextPlayerOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoopMediaPlayer loopPlayer;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        LoopMediaPlayer loopMediaPlayerLocal = loopPlayer;
        loopMediaPlayerLocal.currentPlayer.setNextMediaPlayer(loopMediaPlayerLocal.nextPlayer);
    }

    public NextPlayerOnPreparedListener(LoopMediaPlayer loopMediaPlayer) {
        this.loopPlayer = loopMediaPlayer;
    }
}
