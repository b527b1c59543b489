/*
 * Returns a new random UUID string on each generateUuid call, after calling RuntimeChecks.check().
 * create() returns the instance held by UuidGeneratorHolder.
 */
package unnamed;

import java.util.UUID;

public final class UuidGenerator implements KeySetProvider {
    public static UuidGenerator create() {
        return UuidGeneratorHolder.instance();
    }

    @Override
    public final Object generateUuid() {
        RuntimeChecks.check();
        String uuid = UUID.randomUUID().toString();
        ResultChecks.requireNonNull(uuid);
        return uuid;
    }
}
