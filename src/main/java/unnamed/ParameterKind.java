/*
 * Describes a parameter by kind, index, name, type, and whether it is optional or vararg. Kind
 * lists four roles and exposes them through an EnumEntries built once from values.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.reflect.KType;

public interface ParameterKind extends Annotated {
    Kind getKind();
    int getIndex();
    String getName();
    KType getType();
    boolean isOptional();
    boolean isVararg();
    enum Kind {
        INSTANCE,
        CONTEXT,
        EXTENSION_RECEIVER,
        VALUE;

        private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
