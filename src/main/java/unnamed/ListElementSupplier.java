/*
 * Deferred call that, when invoked, gets elements of the captured list from the captured index
 * through ListIterationUtils. The list is held by reference, so changes made before invocation are
 * seen.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ListElementSupplier implements Function0 {
    public final List items;
    public final int startIndex;

    public ListElementSupplier(List list, int startIndex) {
        this.items = list;
        this.startIndex = startIndex;
    }

    @Override
    public Object invoke() {
        return ListIterationUtils.elementsFrom(this.items, this.startIndex);
    }
}
