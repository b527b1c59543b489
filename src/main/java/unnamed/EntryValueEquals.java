/*
 * Equality function that casts its second argument to MapEntryNode and compares the first value
 * with that node's stored value; the builder's equals uses it against PersistentMapBuilder tries.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EntryValueEquals extends LambdaBase implements Function2<Object, Object, Object> {

    public final Boolean valueEquals(Object value, MapEntryNode top) {
        return Checks.areEqual(value, top.getValue());
    }

    public EntryValueEquals() {
        super(2);
    }

    public static final EntryValueEquals INSTANCE =  new EntryValueEquals();

    @Override
    public Object invoke(Object value, Object top) {
        return valueEquals(value, (MapEntryNode) top);
    }
}
