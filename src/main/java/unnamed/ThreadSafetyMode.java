/*
 * Three thread-safety modes, with the entries built once from values() and returned by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries entries = EnumEntriesFactory.create(values());

    ThreadSafetyMode() {
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
