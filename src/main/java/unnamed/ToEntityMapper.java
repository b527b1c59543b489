/*
 * Stateless function that casts its argument to Message2 and maps it to an entity. Input that is
 * not a Message2 throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ToEntityMapper implements Function1 {
    public static final ToEntityMapper INSTANCE = new ToEntityMapper();

    @Override
    public Object invoke(Object message) {
        return MessageMappers.toEntity((Message2) message);
    }
}
