/*
 * Plays one raw resource once, or loops it without gaps by chaining two MediaPlayer instances. A
 * one-shot play starts at once and releases itself on completion. A looping play waits for
 * StartOnPreparedListener to start it, while NextPlayerOnPreparedListener queues a second copy
 * behind it with setNextMediaPlayer. On each completion, completionListener releases the finished
 * player, promotes the queued one and builds a new one, so currentPlayer and nextPlayer are state
 * these callbacks share and change.
 */
package app.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import timber.log.Timber;

public class LoopMediaPlayer {
    public final Context context;
    public int resourceId = 0;
    public int loopCount = 1;
    public MediaPlayer currentPlayer = null;
    public MediaPlayer nextPlayer = null;
    public Boolean looping = false;

    public LoopMediaPlayer(Context context, int resourceId, boolean isLooping) {
        super();
        this.context = context;
        this.resourceId = resourceId;
        this.looping = isLooping;
        releasePlayers();
        if (this.currentPlayer != null) {
            this.currentPlayer.reset();
        }
        this.currentPlayer = MediaPlayer.create(context, resourceId);
        // Looping is off on the player itself; repetition comes from chaining fresh players
        // instead.
        this.currentPlayer.setLooping(false);

        if (!this.looping) {
            this.currentPlayer.start();
            this.currentPlayer.setOnCompletionListener(MediaPlayer::release);
        }
        else {
            this.currentPlayer.setOnPreparedListener(new StartOnPreparedListener(this));
            this.createNextPlayer();
        }
    }

    public final void createNextPlayer() {
        try {
            this.nextPlayer = MediaPlayer.create(this.context, this.resourceId);
            this.nextPlayer.setOnPreparedListener(new NextPlayerOnPreparedListener(this));
        }
        catch (Exception ex) {
            Timber.e(ex, "createNextMediaPlayer error");
        }
    }

    public void releasePlayers() {
        if (this.currentPlayer != null)
            this.currentPlayer.release();
        if (this.nextPlayer != null)
            this.nextPlayer.release();
    }

    public final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaP) {
            mediaP.release();
            // Promote before calling createNextPlayer, because the new player's prepared listener
            // chains onto whatever currentPlayer holds at that point.
            currentPlayer = nextPlayer;
            currentPlayer.setOnCompletionListener(completionListener);
            createNextPlayer();
            // loopCount starts at 1, so the first wrap logs 2.
            Timber.i("LoopMediaPlayer Loop #%s", ++loopCount);
        }
    };
}
