/* Stand-in for Cloud Firestore's FieldValue (the library is not served): write sentinels, resolved against the stored
   value when the write is applied. */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public abstract class FieldValue {
    FieldValue() {
    }

    /** The value to store, given the field's current value (null when absent). */
    abstract Object apply(Object previous);

    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    public static FieldValue increment(double l) {
        return new Increment(l);
    }

    /**
     * This is the local time, where Cloud Firestore sets the server's time.
     */
    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object previous) {
                return Timestamp.now();
            }
        };
    }

    private static final class Increment extends FieldValue {
        private final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        @Override
        Object apply(Object previous) {
            if (!(previous instanceof Long || previous instanceof Double)) {
                return operand;
            }
            if (previous instanceof Long && operand instanceof Long) {
                // Overflow wraps here; Cloud Firestore clamps.
                return (Long) previous + (Long) operand;
            }
            return ((Number) previous).doubleValue() + operand.doubleValue();
        }
    }
}
