/*
 * Contract for injecting a LoginSlideFragment, used by BaseIntroFragment.
 */
package app.intro;

public interface LoginSlideInjector {
    void inject(LoginSlideFragment fragment);
}
