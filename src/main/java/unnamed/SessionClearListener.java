/*
 * Each accept casts its object to ViewHolder2 and clears the current SupplierCache.
 */
package unnamed;

import java.util.Map;

public final class SessionClearListener implements MapConsumer{
    @Override
    public final void accept(Object o, Map map) {
        ViewHolder2 viewHolder = (ViewHolder2) o;
        SupplierCache.getCurrent().clear();
    }
}
