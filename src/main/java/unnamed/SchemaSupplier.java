package unnamed;

import dagger.internal.Preconditions;

public final class SchemaSupplier implements KeySetProvider {
    public final Provider2 dataProvider;
    public final Provider2 schemaProvider;

    public SchemaSupplier(Provider2 dataProvider, Provider2 schemaProvider) {
        this.dataProvider = dataProvider;
        this.schemaProvider = schemaProvider;
    }

    @Override
    public final Object get() {
        CopyableConfigMap source = (CopyableConfigMap) dataProvider.get();
        // The registry comes from the shared Defaults2.registry and is passed to
        // Preconditions.checkNotNullFromProvides before the schema is built.
        CallbackRegistry copy = Defaults2.registry;
        Preconditions.checkNotNullFromProvides(copy);
        return new ConfigSchema(source, copy);
    }
}
