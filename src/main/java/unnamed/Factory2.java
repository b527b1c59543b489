package unnamed;

/** The tree's name for Dagger's {@link dagger.internal.Factory}. */
public interface Factory2<T> extends dagger.internal.Factory<T>, Provider2<T> {
}
