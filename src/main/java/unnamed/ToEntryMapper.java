/*
 * Shared function that casts its argument to Message2 and converts it with
 * TypeMappingUtils.toMapEntryConfig; other input fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ToEntryMapper implements Function1 {
    public static final ToEntryMapper INSTANCE = new ToEntryMapper();

    @Override
    public Object invoke(Object config) {
        return TypeMappingUtils.toMapEntryConfig((Message2) config);
    }
}
