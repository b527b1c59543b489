/*
 * Wraps DetailEntryMapper.map as a shared Kotlin Function1 that casts each argument to DetailEntry
 * before mapping it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class DetailMapperFunction implements Function1 {
    public static final DetailMapperFunction INSTANCE = new DetailMapperFunction();

    @Override
    public Object invoke(Object o) {
        return DetailEntryMapper.map((DetailEntry) o);
    }
}
