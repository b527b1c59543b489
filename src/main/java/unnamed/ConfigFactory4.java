/*
 * Factory that returns the ViewModelModule2's ConfigCache on every get(). The value passes through
 * Preconditions3.requireNonNull and is cast to ConfigCache, and nothing is cached here.
 */
package unnamed;

public final class ConfigFactory4 implements Factory2 {
    public final ViewModelModule2 module;

    public ConfigFactory4(ViewModelModule2 module) {
        this.module = module;
    }

    public static ConfigFactory4 create(ViewModelModule2 module) {
        return new ConfigFactory4(module);
    }

    public static ConfigCache provideConfig(ViewModelModule2 module) {
        return (ConfigCache) Preconditions3.requireNonNull(module.provideCache());
    }

    @Override
    public ConfigCache get() {
        return provideConfig(this.module);
    }
}
