/*
 * Holds either a value with its metadata or a failure, built through success and failure.
 */
package unnamed;

public final class ValueOrError {
    public final DataRecord meta;
    public final Object value;
    public final Failure failure;
    public boolean delivered = false;

    public ValueOrError(Object value, DataRecord meta) {
        this.value = value;
        this.meta = meta;
        this.failure = null;
    }

    public ValueOrError(Failure failure) {
        this.value = null;
        this.meta = null;
        this.failure = failure;
    }

    public final boolean isSuccess() {
        // Success depends only on failure being null, so failure(null) also reports success, with
        // a null value and meta.
        return this.failure == null;
    }

    public static ValueOrError success(Object obj, DataRecord meta) {
        return new ValueOrError(obj, meta);
    }

    public static ValueOrError failure(Failure failure) {
        return new ValueOrError(failure);
    }
}
