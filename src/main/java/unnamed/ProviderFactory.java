package unnamed;

/** The tree's name for Dagger's {@link dagger.internal.Factory} in the streaming SDK's generated code. */
public interface ProviderFactory<T> extends dagger.internal.Factory<T> {
}
