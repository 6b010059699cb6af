/*
 * Holds mutable offset and scale values, each with a nullable boxed counterpart, plus a Random
 * fixed at construction.
 */
package app.jitter;

import java.util.Random;

public final class NoiseState {
    public float offset;
    public Float offsetOverride;
    public float scale;
    public Float scaleOverride;
    public final Random random;

    public NoiseState(Random random) {
        this.random = random;
    }
}
