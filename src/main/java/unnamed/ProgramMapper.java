/*
 * Shared stateless function that casts its argument to Message2 and returns
 * TypeMappingUtils.isInterfaceType for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ProgramMapper implements Function1 {
    public static final ProgramMapper instance = new ProgramMapper();

    @Override
    public Object invoke(Object message) {
        return TypeMappingUtils.isInterfaceType((Message2) message);
    }
}
