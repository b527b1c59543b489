/*
 * Exposes one track of a StreamSource2 as a SampleStream by forwarding every call with a fixed
 * track index.
 */
package unnamed;

public final class TrackOutputWrapper implements SampleStream {
    public final StreamSource2 source;
    /**
     * Track index within source, passed as the first argument of every forwarded call.
     */
    public final int track;

    public TrackOutputWrapper(StreamSource2 streamSource, int i) {
        this.source = streamSource;
        this.track = i;
    }

    /**
     * Static accessor for the track index of a given wrapper.
     */
    public static int getTrackIndex(TrackOutputWrapper trackOutputWrapper) {
        return trackOutputWrapper.track;
    }

    @Override // unnamed.SampleStream
    public boolean isReady() {
        return this.source.isReady(this.track);
    }

    @Override // unnamed.SampleStream
    public void maybeThrowError() {
        this.source.maybeThrowError(this.track);
    }

    @Override // unnamed.SampleStream
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        return this.source.readData(this.track, formatHolder, decoderInputBuffer, i);
    }

    @Override // unnamed.SampleStream
    public int skipData(long j) {
        return this.source.skipData(this.track, j);
    }
}
