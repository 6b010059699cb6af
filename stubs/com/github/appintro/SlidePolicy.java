// Stand-in for AppIntro 6's SlidePolicy (AppIntro is not served): a slide that may refuse the move to the next slide.
package com.github.appintro;

public interface SlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
