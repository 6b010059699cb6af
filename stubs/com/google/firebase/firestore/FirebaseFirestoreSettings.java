/* Stand-in for Cloud Firestore's FirebaseFirestoreSettings (the library is not served): the settings the code sets. */
package com.google.firebase.firestore;

/**
 * Holds only the persistence flag, unlike the library, whose settings also carry host, SSL and
 * cache size and compare all of them in equals.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseFirestoreSettings
                && ((FirebaseFirestoreSettings) other).persistenceEnabled == persistenceEnabled;
    }

    @Override
    public int hashCode() {
        return persistenceEnabled ? 1 : 0;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean value) {
            persistenceEnabled = value;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
