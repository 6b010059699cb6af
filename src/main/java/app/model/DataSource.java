/*
 * Two data origins; AstronomicalObjectsDaoImpl stores the constant name as text.
 */
package app.model;

public enum DataSource {

    ONLINE,
    OFFLINE
}
