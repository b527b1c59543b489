package unnamed;

import kotlin.enums.EnumEntries;

public enum Alignment2 {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    /** The name the settings content gives a title position (`titlePosition`). */
    private final String value;

    Alignment2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Built once from values(), so getEntries returns the same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
