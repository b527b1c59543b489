package unnamed;

public abstract class ProviderRegistry {

    public static Factory getDefaultProvider() {
        return DefaultFactory.INSTANCE;
    }
}
