package app.core;

import u.a.a.b.a;

/**
 * Base of the activity-retained component: its builder and lifecycle entry points.
 */
public abstract class BaseActivityRetainedComponent implements a, u.a.a.c.c.a.a_2, u.a.a.c.c.b.d, u.a.b.a {
}
