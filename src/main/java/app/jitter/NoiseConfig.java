/*
 * Holds mutable noise parameters: phase and jitter values, each paired with a nullable boxed
 * counterpart, plus a final Random and a numeric range.
 */
package app.jitter;

import java.util.Random;

public final class NoiseConfig {
    public double phase;
    public Double phaseOverride;
    public float jitterAmount;
    public Float jitterOverride;
    public final Random random;
    public float minimum;
    public float maximum;
    public float step;

    /**
     * The defaults span -1 to 1 in steps of 0.2, which is ten steps; phase and jitter start at
     * zero with null counterparts.
     */
    public NoiseConfig(Random random) {
        this.random = random;
        this.minimum = -1.0f;
        this.maximum = 1.0f;
        this.step = 0.2f;
    }
}
