/*
 * Singleton function that casts its input to ItemRecord and maps it through ItemMapping.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ObjectMapperFunction implements Function1 {

    public static final ObjectMapperFunction INSTANCE = new ObjectMapperFunction();

    @Override
    public Object invoke(Object item) {
        return ItemMapping.map((ItemRecord) item);
    }
}
