/*
 * Function1 adapter that casts its argument to ResolvedValue and returns
 * SuperMemberScope.getSuperMembers for the stored NameSegment and that value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StoreActionFunction implements Function1 {
    public final NameSegment store;
    public StoreActionFunction(NameSegment store) {
        this.store = store;
    }

    @Override
    public Object invoke(Object value) {
        ResolvedValue action = (ResolvedValue) value;
        return SuperMemberScope.getSuperMembers(store, action);
    }
}
