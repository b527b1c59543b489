/*
 * Supplies the DiffUtil.ItemCallback from an ItemCallbackModule, passed through
 * Preconditions3.checkNotNull. get() and the static itemCallback share this path, and nothing is
 * cached.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemCallbackProvider implements Factory2 {
    public final ItemCallbackModule module;

    public ItemCallbackProvider(ItemCallbackModule module) {
        this.module = module;
    }

    public static ItemCallbackProvider create(ItemCallbackModule module) {
        return new ItemCallbackProvider(module);
    }

    public static DiffUtil.ItemCallback itemCallback(ItemCallbackModule module) {
        return Preconditions3.checkNotNull(module.getCallback());
    }

    @Override
    public DiffUtil.ItemCallback get() {
        return itemCallback(this.module);
    }
}
