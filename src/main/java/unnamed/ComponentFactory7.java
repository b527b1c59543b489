/*
 * Builds a new ComponentBundle2 on every create() call from five injected providers: context,
 * configuration, data, settings and client. Each provider is cast to its concrete type only at
 * create time, so a provider of another type fails there with ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory7 implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 dataProvider;
    public final Provider2 clientProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;

    /**
     * Parameter order (context, config, data, settings, client) differs from the field declaration
     * order, so callers must pass providers in this constructor order.
     */
    public ComponentFactory7(Provider2 contextProvider, Provider2 configProvider, Provider2 dataProvider, Provider2 settingsProvider, Provider2 clientProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider =     clientProvider;
    }

    @Override
    public final ComponentBundle2 create() {
        Context context = ((ContextHolder2) this.contextProvider).getContext();
        ConfigHolder5 config = ((ConfigProvider) this.configProvider).get();
        DataHolder data = (DataHolder) this.dataProvider.get();
        // The values are fetched in context, config, data, settings, client order, which is the
        // ComponentBundle2 argument order.
        return new ComponentBundle2(context, config, data, ((CompositeSupplier) this.settingsProvider).get(), ((ClientProvider) this.clientProvider).get());
    }
}
