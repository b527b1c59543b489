/*
 * Supplies the RemoteDataSource held by a ModelHost: get calls the static provideModel, which
 * returns getRemoteDataSource() after Preconditions3.checkNotNull, and of is a static shorthand
 * for the constructor.
 */
package unnamed;

public final class ModelProviderFactory implements Factory2 {
    public final ModelHost provider;

    public ModelProviderFactory(ModelHost provider) {
        this.provider = provider;
    }

    @Override
    public RemoteDataSource get() {
        return provideModel(provider);
    }

    public static ModelProviderFactory of(ModelHost provider) {
        return new ModelProviderFactory(provider);
    }

    public static RemoteDataSource provideModel(ModelHost instance) {
        return Preconditions3.checkNotNull(instance.getRemoteDataSource());
    }
}
