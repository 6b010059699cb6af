/*
 * Abstract application-level component with no members, joining the application injector with
 * three other interfaces.
 */
package app.core;

import u.a.b.a;

public abstract class BaseAppComponent implements PlanetsAppInjector, u.a.a.c.c.b.b_2, u.a.a.c.c.f.a, a {
}
