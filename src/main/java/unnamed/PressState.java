/*
 * Two press states; getEntries returns entries built once, in the order Rest, Pressed.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PressState {
    Rest,
    Pressed;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
