package app.misc;

/**
 * Marker class with no members; it declares nothing beyond its own type.
 */
public final class Marker {}
