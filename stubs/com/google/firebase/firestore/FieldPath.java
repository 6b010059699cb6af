/* Stand-in for Cloud Firestore's FieldPath (the library is not served): a path to a field, or the document id. */
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath(Collections.singletonList("__name__"));

    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Takes any names unchecked, unlike the library, which throws IllegalArgumentException for no
     * names or an empty name.
     */
    public static FieldPath of(String... fieldNames) {
        return new FieldPath(Arrays.asList(fieldNames.clone()));
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }

    static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(Arrays.asList(path.split("\\.", -1)));
    }

    boolean isDocumentId() {
        return this == DOCUMENT_ID;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && ((FieldPath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
