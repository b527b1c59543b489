/*
 * Model backed by a seekable byte source and initialized from the source's current position; close
 * does nothing.
 */
package unnamed;

import java.io.Closeable;

public final class ModelResource extends AbstractModel implements Closeable {

    public ModelResource(final SeekableByteSource source, ModelOptions options) {
        initialize(source, source.position(), options);
    }

    @Override
    public final void close() {
        // noop
    }

    @Override
    public final String toString() {
        String valueOf = source.toString();
        // Capacity 7 covers the six characters of model( plus the closing parenthesis, e.g. source
        // text abc gives model(abc).
        return new StringBuilder(7 + valueOf.length()).append("model(").
                append(valueOf).append(")").toString();
    }

    public static final ClassLogger LOG = ClassLogger.forClass(ModelResource.class);

}
