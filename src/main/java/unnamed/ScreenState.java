/*
 * Three screen states declared in order: requested, on screen, dismissed; getEntries returns them
 * as a list built once from values.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ScreenState {

    REQUESTED,

    ON_SCREEN,

    DISMISSED;

    public static EnumEntries<ScreenState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());
}
