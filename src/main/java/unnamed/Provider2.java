package unnamed;

/** The tree's name for Dagger's {@link dagger.internal.Provider} (a {@link javax.inject.Provider}). */
public interface Provider2<T> extends dagger.internal.Provider<T> {
}
