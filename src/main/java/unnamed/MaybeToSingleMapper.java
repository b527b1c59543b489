/*
 * Singleton function that wraps a MaybeSource in a gdf and returns it as a StreamPublisher. The
 * Object overload casts its argument and delegates.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public enum MaybeToSingleMapper implements Function {
    INSTANCE;

    public static <T> Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((MaybeSource) o);
    }

    public StreamPublisher apply(MaybeSource source) throws Exception {
        return new gdf(source);
    }
}
