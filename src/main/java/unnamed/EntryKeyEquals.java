/*
 * Equality function that casts its second argument to MapEntryNode and compares the first value
 * with that node's stored value; the builder's equals uses it against OrderedPersistentMap tries.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EntryKeyEquals extends LambdaBase implements Function2<Object, Object, Object> {

    public final Boolean valueEquals(Object value, MapEntryNode top) {
        return Checks.areEqual(value, top.getValue());
    }

    public EntryKeyEquals() {
        super(2);
    }

    public static final EntryKeyEquals INSTANCE =  new EntryKeyEquals();

    @Override
    public Object invoke(Object value, Object top) {
        return valueEquals(value, (MapEntryNode) top);
    }
}
