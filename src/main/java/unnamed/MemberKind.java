/*
 * Lists the four kinds of member a declaration can be, each holding a MetadataFlag built from the
 * default flag names and a value equal to its position, 0 to 3. getEntries returns an entries list
 * cached once from values().
 */
package unnamed;

import java.util.Objects;

import kotlin.enums.EnumEntries;

public enum MemberKind {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    private final MetadataFlag flag;

    MemberKind(int value) {
        flag = new MetadataFlag(Objects.requireNonNull(FlagNames.DEFAULT), value);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final MetadataFlag getFlag$kotlin_metadata() {
        return flag;
    }
}
