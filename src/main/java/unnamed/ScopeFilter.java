/*
 * A function that passes its fixed scope string, together with each argument cast to an item
 * record, to ItemMapper.map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ScopeFilter implements Function1 {
    public final String scope;

    public ScopeFilter(String scope) {
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object it) {
        return ItemMapper.map(this.scope, (ItemSource.Entry.ItemRecord) it);
    }
}
