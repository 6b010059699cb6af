/*
 * Abstract service-level component with no members, pairing the service injector with one other
 * interface.
 */
package app.core;

import app.media.player.ServiceInjector;

import u.a.b.a;

public abstract class BaseServiceComponent implements ServiceInjector, a {
}
