package unnamed;

public final class ProviderFactory3 implements Factory2< EntityActions > {

    public final ProviderHolder3 provider;

    public ProviderFactory3(ProviderHolder3 provider) {
        this.provider = provider;
    }

    /**
     * Creates a factory for the given holder.
     */
    public static ProviderFactory3 create(ProviderHolder3 provider) {
        return new ProviderFactory3(provider);
    }

    /**
     * Returns the holder's instance, which must not be null.
     */
    public static EntityActions resolveInstance(ProviderHolder3 provider) {
        return (EntityActions) Preconditions3.checkNotNull(provider.getInstance());
    }

    @Override
    public EntityActions get() {
        return resolveInstance(provider);
    }
}
