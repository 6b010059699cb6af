/*
 * Two post kinds: a comment or a story.
 */
package app.model;

public enum PostKind {
    COMMENT,
    STORY
}
