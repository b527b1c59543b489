/*
 * Returns a random version-4 UUID as its 36-character hyphenated string.
 */
package unnamed;

import java.util.UUID;

public abstract class UuidUtil {
    public static final String randomUuid() {
        String uuidString = UUID.randomUUID().toString();
        return uuidString;
    }
}
