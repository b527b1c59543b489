/*
 * Serializable, mutable holder of one float whose text form is String.valueOf(value).
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
