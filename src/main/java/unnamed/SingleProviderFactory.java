/*
 * Factory that supplies the SingleProvider returned by ConfigHolder.getSettings, after checking it
 * with requireProvided. get delegates to the static provide on every call.
 */
package unnamed;

public final class SingleProviderFactory implements Factory2 {

    public final ConfigHolder configHolder;

    public SingleProviderFactory(ConfigHolder configHolder) {
        super();
        this.configHolder = configHolder;
    }

    public static SingleProviderFactory create(ConfigHolder configHolder) {
        return new SingleProviderFactory(configHolder);
    }

    public static SingleProvider provide(ConfigHolder configHolder) {
        // The settings object is cast to SingleProvider, so a value of any other type throws
        // ClassCastException.
        return (SingleProvider) Preconditions3.requireProvided(configHolder.getSettings());
    }

    @Override
    public SingleProvider get() {
        return SingleProviderFactory.provide(this.configHolder);
    }
}
