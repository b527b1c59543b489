package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries a double value, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DoubleMetadata {
    /**
     * Read at runtime; it has no default, so every use must give a value.
     */
    double value();
}
