/*
 * Decoder contract: handles reports whether a source suits the given options, and decode builds a
 * SizedRecyclable at the requested width and height; both may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T> {
    boolean handles(T source, Options2 options) throws IOException;

    SizedRecyclable decode(T source, int width, int height,
                           Options2 options) throws IOException;
}
