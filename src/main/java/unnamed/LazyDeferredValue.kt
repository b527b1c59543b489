package unnamed

/**
 * The resolver runs only inside the factory-built holder; create() just invokes that holder.
 */
class LazyDeferredValue<T>(
    stateHolderFactory: StateHolderFactory = DefaultScope.factory,
    resolver: () -> Single<T>
) : DeferredValue<T>() {

    private val delegate = stateHolderFactory.create {
        // Nested deferred values are unwrapped so the delegate holds the underlying value.
        when (val resolved = resolver()) {
            is DeferredValue<*> -> resolved.unwrap()
            else -> resolved
        }
    }

    override fun create(): Single<T> {
        return delegate()
    }
}
