/*
 * Function1 that casts its argument to ItemSource.Group.ItemRecord and returns ItemMapper.mapItem
 * applied to the stored key and that record.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StringMatchFunction implements Function1 {
    public final String key;

    public StringMatchFunction(String str) {
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return ItemMapper.mapItem(this.key, (ItemSource.Group.ItemRecord) obj);
    }
}
