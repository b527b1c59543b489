/*
 * Dagger-style factory for a FilterEvent: get() pulls a List from the provider and passes it to
 * module.createFilterItem. The static createItems lets the same build run without an instance, and
 * its result passes through Preconditions3.checkNotNull before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.List;

public final class ListItemsFactory implements Factory2 {
    public final FilterMenuModule2 module;
    public final Provider provider;

    public ListItemsFactory(FilterMenuModule2 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ListItemsFactory create(FilterMenuModule2 module, Provider provider) {
        return new ListItemsFactory(module, provider);
    }

    public static FilterEvent createItems(FilterMenuModule2 module, List list) {
        return (FilterEvent) Preconditions3.checkNotNull(module.createFilterItem(list));
    }

    @Override
    public FilterEvent get() {
        return createItems(module, (List) provider.get());
    }
}
