/*
 * Each get returns the config store supplier's current value; create hands back the shared
 * instance.
 */
package unnamed;

public final class ConfigValueProvider implements KeySetProvider {
    public static ConfigValueProvider create() {
        return SharedInstanceHolder.getInstance();
    }

    @Override
    public final Object get() {
        ConfigFlag flag = ConfigFlags.DEFAULT;
        return ConfigStore.getSupplier().get();
    }
}
