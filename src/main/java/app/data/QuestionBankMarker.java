package app.data;

/**
 * Marker interface with no members. It adds no behaviour to a type that implements it.
 */
public interface QuestionBankMarker {
}
