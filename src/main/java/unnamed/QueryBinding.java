/*
 * Binding that holds a key type, query options, a loader and a size limit, all fixed at
 * construction. getKey and getKeyDescriptor return the same keyType object under two declared
 * types.
 */
package unnamed;

public final class QueryBinding extends BaseBinding {
    public final KeyType keyType;

    public final QueryOptions options;

    public final ByteHolder loader;

    /**
     * Boxed, so it can be null.
     */
    public final Integer sizeLimit;

    // The marker parameter is not used; it only distinguishes this constructor.
    public QueryBinding(KeyType keyType, QueryOptions options, ByteHolder loader, Integer sizeLimit, DefaultMarker marker) {
        this.keyType = keyType;
        this.options = options;
        this.loader = loader;
        this.sizeLimit = sizeLimit;
    }

    @Override
    public final BindingKey getKey() {
        return this.keyType;
    }

    @Override
    public final ByteHolder getLoader() {
        return this.loader;
    }

    public final KeyType getKeyDescriptor() {
        return this.keyType;
    }

    public final QueryOptions getOptions() {
        return this.options;
    }
}
