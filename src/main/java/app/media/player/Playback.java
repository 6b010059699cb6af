package app.media.player;

public interface Playback {

    void play(String url, String followingUrl, String mediaId);

    void pausePlayback();

    boolean isPlaying();

    void stopPlayback(boolean releaseAudioFocus);

    /**
     * Receives the playback state with the media id, and key/value messages.
     */
    public interface Callback {
        /**
         * mediaId lets a listener tell which item a state event is about.
         */
        void onEvent(int state, String mediaId);
        void onMessage(String key, String value);
    }

}
