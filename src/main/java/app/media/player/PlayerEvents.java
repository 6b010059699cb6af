package app.media.player;

public interface PlayerEvents {

    void play(String res1, String res2, String mediaID);

    void pausePlayback();

    boolean isPlaying();

    void stopPlayback(boolean releaseAudioFocus);

    /**
     * Receives player events as a numeric code with an action, and key/value messages.
     */
    public interface Callback {
        void onEvent(int whatCode, String action);
        void onMessage(String key, String value);
    }

}
