/*
 * Two stack modes, with their entries list built once from values() and shared.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum StackMode {
    STANDARD,
    STICKY;

    private static final EnumEntries entries = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
