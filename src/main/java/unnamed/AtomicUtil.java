package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicUtil {
    // Stores the value only while the reference is still empty.
    public static boolean setIfAbsent(AtomicReference atomicReference, Object expected, Object value) {
        while (!atomicReference.compareAndSet(null, value)) {
            if (atomicReference.get() != null) {
                return false;
            }
        }
        return true;
    }
}
