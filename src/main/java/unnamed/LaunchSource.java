/*
 * Enumerates three launch sources, with an EnumEntries list built once from values() in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum LaunchSource {
    PUSH,
    DEEPLINK,
    DIRECT;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());
    
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
