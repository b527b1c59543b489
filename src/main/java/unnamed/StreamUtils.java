/*
 * Two thin helpers: resolveName returns detail.withMessage(str), and toSet delegates the
 * descriptor to SerialNames.toSet.
 */
package unnamed;

import java.util.Set;

public abstract class StreamUtils {
    public static final ErrorDetail resolveName(ErrorDetail detail, String str) {
        return detail.withMessage(str);
    }

    public static final Set toSet(ElementDescriptor descriptor) {
        return SerialNames.toSet(descriptor);
    }
}
