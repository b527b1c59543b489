/*
 * Turns an Okio BufferedSource into a SuspendableBodyWriter by wrapping it with SourceBridges and
 * then converting the wrapper.
 */
package unnamed;

import okio.BufferedSource;

public abstract class OkioBridge {

    public static final SuspendableBodyWriter wrapSource(final BufferedSource bufferedSource) {
        return SourceBridges.toBodyWriter(SourceBridges.wrap(bufferedSource));
    }
}
