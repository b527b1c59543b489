/*
 * Function that binds two strings at construction; on each invoke it casts its argument to an
 * ItemRecord and maps it together with those strings.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StringPairInvoker implements Function1 {
    public final String first;
    public final String second;

    public StringPairInvoker(String str, String str2) {
        first = str;
        second = str2;
    }

    @Override
    public Object invoke(Object obj) {
        return ItemMapper.mapItem(
            first,
            second,
            (ItemFeed.ItemSource.ItemRecord) obj
        );
    }
}
