/*
 * Listener and consumer that ignores the host passed to it and does nothing when a frame is about
 * to render. accept throws on every call.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpFrameRenderer implements FrameMetadataListener, IndexedConsumer {
    public NoOpFrameRenderer(RendererHost host) {
    }

    @Override
    public final void onFrameAboutToRender(long timestamp, long releaseTime, Descriptor descriptor, MediaFormat mediaFormat) {
    }

    @Override
    public final void accept(int index, Object obj) {
        // throw null raises a NullPointerException, so any call to accept fails.
        throw null;
    }
}
