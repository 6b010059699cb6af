package app.media.player;

public interface PlayerEvents {

    /**
     * Receives player events as a numeric code with an action, and key/value messages.
     */
    public interface Callback {
        void onEvent(int whatCode, String action);
        void onMessage(String key, String value);
    }

}
