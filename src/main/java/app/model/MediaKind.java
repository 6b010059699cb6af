/*
 * Three media kinds: image, video and GIF, with no text kind.
 */
package app.model;

public enum MediaKind {

    IMAGE,
    VIDEO,
    GIF
}
