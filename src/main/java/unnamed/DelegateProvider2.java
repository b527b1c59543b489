/*
 * Provider whose target is set after construction. get() forwards to the volatile delegate.
 * setDelegate replaces the UNINITIALIZED marker with the real source once, then passes that source
 * to the setter captured at construction.
 */
package unnamed;

public class DelegateProvider2<T> implements ProviderSource<T> {
    public static final Setter NO_OP_SETTER = delegate -> {};

    // Marks a provider whose delegate has not been set yet
    public static final ProviderSource UNINITIALIZED = () -> null;

    public Setter setter;

    public volatile ProviderSource<T> delegate;

    public DelegateProvider2(Setter setter, ProviderSource<T> delegate) {
        this.setter = setter;
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <T> DelegateProvider2<T> createEmpty() {
        return new DelegateProvider2<>(NO_OP_SETTER, (ProviderSource<T>) UNINITIALIZED);
    }

    @Override
    public T get() {
        // Before setDelegate runs, this returns null, because UNINITIALIZED yields null.
        return delegate.get();
    }

    public void setDelegate(ProviderSource<T> delegate) {
        // A second call is reported through CoroutineErrors.report and leaves the first delegate
        // in place.
        if (this.delegate != UNINITIALIZED) {
            CoroutineErrors.report("provide() can be called only once.");
            return;
        }

        Setter oldSetter;
        synchronized (this) {
            oldSetter = setter;
            // Clearing the setter under the lock hands it off exactly once to the caller that
            // installed the delegate.
            setter = null;
            this.delegate = delegate;
        }

        // The old setter runs outside the lock. For instances made by createEmpty it is
        // NO_OP_SETTER, so nothing happens.
        oldSetter.set(delegate);
    }
}
