// Stand-in for AppIntro 6's SlideBackgroundColorHolder (AppIntro is not served): a slide whose background color the
// intro sets when color transitions are on.
package com.github.appintro;

public interface SlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    void setBackgroundColor(int backgroundColor);
}
