/*
 * Two answer forms a value can take: text or image.
 */
package app.model;

public enum AnswerType {

    TEXT,
    IMAGE
}
