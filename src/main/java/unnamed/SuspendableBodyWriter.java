/*
 * AutoCloseable suspending contract: readFrom takes a source and options, writeTo takes a
 * BufferedSink, and both take a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import okio.BufferedSink;

public interface SuspendableBodyWriter extends AutoCloseable {
    Object readFrom(okio.c source, okio.g_2 options, Continuation continuation);

    Object writeTo(BufferedSink bufferedSink, Continuation continuation);
}
