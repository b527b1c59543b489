/*
 * Collects element suppliers into two ordered lists and passes both lists to a
 * CompositeSetSupplier when build is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListPairBuilder {
    public final List firstList;
    public final List singletonList;

    /**
     * The two ints set only the initial capacities of the two lists. They do not limit how many
     * suppliers can be added.
     */
    public ListPairBuilder(int i, int i2, BuilderMarker marker) {
        this.firstList = new ArrayList(i);
        this.singletonList = new ArrayList(i2);
    }

    public final ListPairBuilder addToSecond(ElementSupplier supplier) {
        this.singletonList.add(supplier);
        return this;
    }

    public final CompositeSetSupplier build() {
        // Passes the builder's own two lists to the supplier.
        return new CompositeSetSupplier(this.firstList, this.singletonList, null);
    }

    public final ListPairBuilder addToFirst(ElementSupplier supplier) {
        this.firstList.add(supplier);
        return this;
    }
}
