/*
 * Dagger-style factory that builds a ReactiveListAdapter through FilterMenuModule2.createAdapter.
 * On every get it resolves the item callback and resource strings from their providers, so each
 * call uses the current provider values.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Provider;

public final class ListItemFactory implements Factory2 {
    public final FilterMenuModule2 factory;
    public final Provider callbackProvider;
    public final Provider resourcesProvider;

    public ListItemFactory(FilterMenuModule2 filterMenuModule, Provider callbackProvider, Provider resourcesProvider) {
        this.factory = filterMenuModule;
        this.callbackProvider = callbackProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * create and the static provideHolder let callers build or use this binding without holding a
     * factory. get is provideHolder applied to freshly fetched provider values.
     */
    public static ListItemFactory create(FilterMenuModule2 filterMenuModule, Provider callbackProvider, Provider resourcesProvider) {
        return new ListItemFactory(filterMenuModule, callbackProvider, resourcesProvider);
    }

    public static ReactiveListAdapter provideHolder(FilterMenuModule2 filterMenuModule, DiffUtil.ItemCallback itemCallback, ResourceStrings resources) {
        return (ReactiveListAdapter) Preconditions3.checkNotNull(filterMenuModule.createAdapter(itemCallback, resources));
    }

    @Override
    public ReactiveListAdapter get() {
        return provideHolder(this.factory, (DiffUtil.ItemCallback) this.callbackProvider.get(), (ResourceStrings) this.resourcesProvider.get());
    }
}
