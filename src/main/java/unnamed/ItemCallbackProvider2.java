/*
 * Supplies the DiffUtil item callback from a FilterMenuModule2 as a Factory2, asking the module
 * for it on every get call and passing the result through Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemCallbackProvider2 implements Factory2 {
    public final FilterMenuModule2 source;

    public ItemCallbackProvider2(FilterMenuModule2 source) {
        this.source = source;
    }

    public static ItemCallbackProvider2 create(FilterMenuModule2 source) {
        return new ItemCallbackProvider2(source);
    }

    public static DiffUtil.ItemCallback provideItemCallback(FilterMenuModule2 instance) {
        return (DiffUtil.ItemCallback) Preconditions3.checkNotNull(instance.provideItemCallback());
    }

    @Override
    public DiffUtil.ItemCallback get() {
        return provideItemCallback(source);
    }
}
