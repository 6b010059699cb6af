/*
 * Four levels: easy, medium and hard, plus UNKNOWN as a fourth constant.
 */
package app.model;

public enum Level {

    EASY,
    MEDIUM,
    HARD,
    UNKNOWN
}
