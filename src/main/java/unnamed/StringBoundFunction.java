/*
 * Kotlin function that tests each item record against a fixed key with StringMatcher; non-record
 * arguments fail the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StringBoundFunction implements Function1 {
    public final String key;

    public StringBoundFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object itemRecord) {
        return StringMatcher.matches(this.key, (ItemStore.ItemSource.ItemRecord) itemRecord);
    }
}
