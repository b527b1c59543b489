/*
 * Combines two collaborators: typeRegistry answers type lookups and handles checks, while
 * viewFactory builds holders. onCreateViewHolder joins them by mapping a view type to its Item,
 * then asking viewFactory for a holder and falling back to the Item itself when that gives null.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class CompositeViewHolderFactory implements ViewHolderFactory, ItemEventSource {

    public final ViewHolderFactory typeRegistry;
    public final ItemEventSource viewFactory;

    public CompositeViewHolderFactory(ViewHolderFactory registry, ItemEventSource viewHolderFactory) {
        registry.getClass();
        viewHolderFactory.getClass();
        this.typeRegistry = registry;
        this.viewFactory = viewHolderFactory;
    }

    @Override // unnamed.ItemEventSource
    public SourceParams createViewHolder(Item item) {
        item.getClass();
        return this.viewFactory.createViewHolder(item);
    }

    @Override // unnamed.ViewHolderFactory
    public Item getItemType(int type) {
        return this.typeRegistry.getItemType(type);
    }

    @Override // unnamed.ViewHolderFactory
    public boolean handles(Item item) {
        item.getClass();
        return this.typeRegistry.handles(item);
    }

    public SourceParams onCreateViewHolder(ViewGroup parent, int type) {
        parent.getClass();
        Item item = getItemType(type);
        if (item != null) {
            SourceParams holder = createViewHolder(item);
            // On null, the item builds its own holder from the parent's context and the parent.
            if (holder == null) {
                Context context = parent.getContext();
                context.getClass();
                holder = item.createViewHolder(context, parent);
            }
            return holder;
        }
        // Reached only for a type with no registered Item; null is returned only if failWithIndex
        // returns.
        IllegalStates.failWithIndex("Cannot create ViewHolder for unregistered type: ", type);
        return null;
    }
}
