package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ReferenceCasUtil {
    // Retries while the field still holds the expected value, so spurious failures don't count
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, Object obj, Object expect, Object update) {
        do {
            if (updater.compareAndSet(obj, expect, update)) return true;
        } while (updater.get(obj) == expect);
        // This is reached only once the field holds something other than expect.
        return false;
    }
}
