/*
 * A Kotlin function object that binds a fixed key and passes it, with each ItemRecord argument, to
 * StringMatcher.mapRecord.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class KeyedMapperFunction implements Function1 {
    public final String key;

    public KeyedMapperFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an ItemRecord makes the cast throw a ClassCastException.
        return StringMatcher.mapRecord(this.key, (ItemSource.ItemRecord) obj);
    }
}
