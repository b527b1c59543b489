package unnamed;

/** The tree's name for Dagger's {@link dagger.internal.Factory} in the generated factories that implement it unqualified. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
