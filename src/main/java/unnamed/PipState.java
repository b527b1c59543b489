/*
 * Five states, each holding a short label that getValue returns; NO_PIP holds an empty label.
 * getEntries returns one list, built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PipState {
    NO_PIP(""),

    MANUALLY_TRIGGERED("pip manual"),

    AUTOMATICALLY_TRIGGERED("pip auto"),

    PIP_WENT_TO_FULLSCREEN("pip restore"),

    PIP_CLOSED("pip close"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    private final String value;

    PipState(final String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
