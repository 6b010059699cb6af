package app.core;

import u.a.a.b.a;

/**
 * Groups the fragment-level injector interfaces into one type.
 */
public abstract class BaseFragment implements a, u.a.a.c.c.a.a_2, u.a.a.c.c.b.d, u.a.b.a {
}
