/*
 * Function that casts its argument to ItemRecord and returns StringMatcher.withSessionToken
 * applied to the stored key and that record.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class SessionTokenFunction implements Function1 {
    public final String key;

    public SessionTokenFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object obj) {
        return StringMatcher.withSessionToken(this.key, (ItemSource.Item.ItemRecord) obj);
    }
}
