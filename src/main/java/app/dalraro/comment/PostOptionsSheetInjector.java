package app.dalraro.comment;

/**
 * Injection entry point for the post options sheet.
 */
public interface PostOptionsSheetInjector {
    /**
     * BaseFragmentComponent implements this, so the fragment component injects the sheet.
     */
    void inject(PostOptionsBottomSheet sheet);
}
