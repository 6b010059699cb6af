package app.core;

import u.a.b.a;

/**
 * Groups the view holder injector with the shared marker interface.
 */
public abstract class BaseViewHolder implements u.a.a.c.b.d.b, a{
}
