/*
 * Configures and builds TimelineMediaSource instances. The constructor stores the loader and
 * parser factories and creates one BufferManager and a PlaybackLimiter(-1). setBufferSize changes
 * the size (default 1048576, which is 1024 × 1024) used by later build calls. Every build shares
 * this one limiter and uses SessionManagers.DEFAULT.
 */
package unnamed;

public final class RequestBuilder3 implements SourceFactory {
    public final LoaderFactory loader;
    public final ParserFactory factory;
    public final BufferManager buffers;
    public final PlaybackLimiter limiter;
    public int bufferSize;

    public RequestBuilder3(LoaderFactory loader, ParserFactory factory) {
        BufferManager bufferManager = new BufferManager();
        PlaybackLimiter playbackLimiter = new PlaybackLimiter(-1);
        this.loader = loader;
        this.factory = factory;
        this.buffers = bufferManager;
        this.limiter = playbackLimiter;
        this.bufferSize = 1048576;
    }

    /**
     * Returns this for chaining; the new size applies only to sources built afterwards.
     */
    public final RequestBuilder3 setBufferSize(int bufferSizeForUrl) {
        this.bufferSize = bufferSizeForUrl;
        return this;
    }

    public final TimelineMediaSource build(MediaItemInfo mediaItemInfo) {
        // Null playbackProperties throws NullPointerException before any source is built.
        mediaItemInfo.playbackProperties.getClass();
        LoaderFactory loader = this.loader;
        ParserFactory factory = this.factory;
        PlaybackLimiter playbackLimiter = this.limiter;
        return new TimelineMediaSource(mediaItemInfo, loader, factory, SessionManagers.DEFAULT, playbackLimiter, this.bufferSize,null);
    }
}
