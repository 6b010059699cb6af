package app.dalraro.comment;

/**
 * Callback told when a post changes, given the sheet the change came from.
 */
public interface PostCallback {
    void onPostUpdated(PostOptionsBottomSheet sheet);
}
