/*
 * Factory whose get returns the navigator from a view-model module, failing through Preconditions3
 * when the module returns null.
 */
package unnamed;

public final class ProviderFactory16 implements Factory2 {

    public final ViewModelModule2 provider;

    public ProviderFactory16(ViewModelModule2 module) { this.provider = module; };

    public static ProviderFactory16 create(ViewModelModule2 module) { return new ProviderFactory16(module); };

    public static ResultType resolveFrom(ViewModelModule2 module) {
        return (ResultType) Preconditions3.checkNotNull(module.provideNavigator());
    }

    @Override
    public ResultType get() { return resolveFrom(provider); };
}
