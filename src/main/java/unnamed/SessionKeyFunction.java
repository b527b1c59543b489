/*
 * Function that casts its argument to ItemRecord and returns StringMatcher.withSessionKey applied
 * to the stored key and that record.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class SessionKeyFunction implements Function1 {
    public final String key;

    public SessionKeyFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object obj) {
        return StringMatcher.withSessionKey(this.key, (ItemSource.Item.ItemRecord) obj);
    }
}
