package unnamed;

import java.util.Objects;

/**
 * IllegalStateException that requires a message. A null message throws NullPointerException.
 */
public final class InvalidStateException3 extends IllegalStateException {
    public InvalidStateException3(String str) {
        super(Objects.requireNonNull(str));
    }
}
