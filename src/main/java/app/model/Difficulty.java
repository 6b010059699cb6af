/*
 * Two difficulty settings, easy and hard, with nothing in between.
 */
package app.model;

public enum Difficulty {

    EASY,
    HARD
}
