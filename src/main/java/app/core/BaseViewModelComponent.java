package app.core;

import u.a.b.a;

/**
 * Base of the view-model component: its view-model map entry point with the shared marker interface.
 */
public abstract class BaseViewModelComponent implements u.a.a.c.b.d.b, a{
}
