/*
 * Contract for injecting a SpaceSlideFragment, used by BaseIntroSlideFragment.
 */
package app.intro;

public interface SpaceSlideInjector {
    void inject(SpaceSlideFragment fragment);
}
