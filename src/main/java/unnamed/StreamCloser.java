package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream or reader without throwing, as FileUtils and ServerResponse do in their finally
 * blocks (FileUtils' stream is null when opening it failed). Written from those callers.
 */
public final class StreamCloser {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Closing is best effort: the callers have their result already.
        }
    }
}
