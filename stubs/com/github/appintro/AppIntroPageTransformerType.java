// Stand-in for AppIntro 6's AppIntroPageTransformerType (AppIntro is not served): the page animation the intro is
// asked for. The stand-in intro switches slides without a paging animation, so it only keeps the choice.
package com.github.appintro;

/**
 * Only Parallax is defined here; AppIntro has other types too.
 */
public abstract class AppIntroPageTransformerType {
    private AppIntroPageTransformerType() {
    }

    public static final class Parallax extends AppIntroPageTransformerType {
        public final double titleParallaxFactor;
        public final double imageParallaxFactor;
        public final double descriptionParallaxFactor;

        public Parallax(double titleParallaxFactor, double imageParallaxFactor, double descriptionParallaxFactor) {
            this.titleParallaxFactor = titleParallaxFactor;
            this.imageParallaxFactor = imageParallaxFactor;
            this.descriptionParallaxFactor = descriptionParallaxFactor;
        }
    }
}
