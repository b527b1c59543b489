/*
 * Wraps a non-null List as a ConfigProvider2; a null list fails construction.
 */
package unnamed;

import java.util.List;

public final class ImmutableListHolder implements ConfigProvider2 {
    public final List values;

    public ImmutableListHolder(List values){
        values.getClass();
        this.values = values;
    }
}
