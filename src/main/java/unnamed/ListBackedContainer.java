/*
 * Subclass of AndNode built from a list that reads the parent's element() and key() once during
 * construction and then keeps returning those stored results.
 */
package unnamed;

import java.util.List;

public final class ListBackedContainer extends AndNode {

    /**
     * Field initializers run after super(list) returns, so the parent's element() and key() see a
     * fully built parent. The null check on list below runs only after both initializers.
     */
    public final ConfigProvider2 element = super.element();

    public final Signature2 key = super.key();

    public ListBackedContainer(List list) {
        super(list);
        list.getClass();
    }

    @Override
    public ConfigProvider2 element() {
        return this.element;
    }

    @Override
    public Signature2 key() {
        return this.key;
    }
}
