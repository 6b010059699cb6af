/*
 * Abstract activity-level component with no members, combining the main and intro activity
 * injectors with three other interfaces.
 */
package app.core;

import app.ads.MainActivityInjector;
import app.intro.IntroActivityInjector;

import u.a.a.c.b.a;

public abstract class BaseActivityComponent implements MainActivityInjector, IntroActivityInjector, a, u.a.a.c.c.e_2.a, u.a.b.a {
}
