/*
 * Five media types: text, image, GIF, video and YouTube.
 */
package app.model;

public enum MediaType {

    TEXT,
    IMAGE,
    GIF,
    VIDEO,
    YOUTUBE
}
