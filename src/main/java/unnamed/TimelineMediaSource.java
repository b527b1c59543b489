/*
 * A media source that plays one media item, publishing a timeline built from the item and from
 * window position, dynamic and live flags reported through onSourceInfoChanged. prepareSource
 * stores a transfer listener and publishes the first timeline. createPeriod then builds one
 * StreamSource per period with a fresh reader from loaderFactory, and releasePeriod releases it.
 * Only getMediaItem and updateMediaItem are synchronized around currentPlaylist; the other fields
 * are read and written without locking.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

public final class TimelineMediaSource extends AbstractMediaSource implements SourceInfoListener {

    public final ReaderFactory loaderFactory;

    public final DelegateHolder dataSourceFactory;

    public final ExtractorProvider extractorFactory;

    public final LoadErrorPolicy loadErrorPolicy;

    public final int maxRetryCount;

    public MediaItemInfo currentPlaylist;
    /**
     * Starts true, so the first published timeline is wrapped in TimelineWrapper and the first
     * onSourceInfoChanged publishes even if nothing changed.
     */
    public boolean pendingTimelineUpdate;
    public long windowPositionUs;
    public boolean isDynamic;
    public boolean isLive;

    public SessionEventListener manifest;

    public TimelineMediaSource(MediaItemInfo mediaItem, ReaderFactory loaderFactory, DelegateHolder dataSourceFactory, ExtractorProvider extractorFactory, LoadErrorPolicy loadErrorPolicy, int maxRetryCount, BaseToken token) {
        this.currentPlaylist = mediaItem;
        this.loaderFactory = loaderFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.maxRetryCount = maxRetryCount;
        this.pendingTimelineUpdate = true;
        // The window position starts at the same unset value that onSourceInfoChanged treats as
        // "keep the current one", so an unset first report leaves it unset.
        this.windowPositionUs = -9223372036854775807L;
    }

    @Override
    public final void checkForErrors() {
    }

    @Override
    public final void onSourceInfoChanged(long positionUs, boolean isDynamic, boolean isLive) {
        // An unset position keeps the current one.
        if(positionUs == -9223372036854775807L) {
            positionUs = this.windowPositionUs;
        }

        // Skips publishing when nothing changed: with the window at 5000000 and both flags false,
        // a call passing the unset value, false and false returns here, while passing 6000000
        // publishes a new timeline.
        if(!this.pendingTimelineUpdate && this.windowPositionUs == positionUs && this.isDynamic == isDynamic && this.isLive == isLive) {
            return;
        }

        this.windowPositionUs = positionUs;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        // Cleared before refreshSourceInfo, so timelines published from here are never wrapped in
        // TimelineWrapper.
        this.pendingTimelineUpdate = false;
        this.refreshSourceInfo();
    }

    @Override
    public final synchronized void updateMediaItem(MediaItemInfo mediaItem) {
        this.currentPlaylist = mediaItem;
    }

    @Override
    public final MediaPeriodHandle createPeriod(PlaybackPosition position, AllocatorInfo allocator, long startPositionUs) {
        DataReader reader = this.loaderFactory.create();
        // manifest is set by prepareSource; before that it is null and the reader gets no transfer
        // listener.
        SessionEventListener listener = this.manifest;
        if(listener != null) {
            reader.addTransferListener(listener);
        }

        PlaybackProperties properties = this.getMediaItem().playbackProperties;
        // getClass() throws a NullPointerException if the item has no playbackProperties, before
        // any period is built.
        properties.getClass();
        Object placeholder = StreamSource.PLACEHOLDER;
        this.assertPrepared();
        ExtractorAdapter adapter = new ExtractorAdapter(this.dataSourceFactory.delegate);
        Uri uri = properties.uri;
        return new StreamSource(uri, reader, adapter, this.extractorFactory, this.createDrmDispatcher(position), this.loadErrorPolicy, this.createEventDispatcher(position), this, allocator, null, this.maxRetryCount, TimeUtil.msToUs(-9223372036854775807L));
    }

    /**
     * The cast accepts only periods made by createPeriod; any other MediaPeriodHandle throws
     * ClassCastException.
     */
    @Override
    public final void releasePeriod(MediaPeriodHandle period) {
        ((StreamSource)period).release();
    }

    @Override
    public final synchronized MediaItemInfo getMediaItem() {
        return this.currentPlaylist;
    }

    @Override
    public final void prepareSource(SessionEventListener listener) {
        this.manifest = listener;
        // Looper.myLooper() returns null on a thread without a Looper, so this call throws there;
        // prepareSource must run on a Looper thread.
        Looper.myLooper().getClass();
        this.assertPrepared();
        this.refreshSourceInfo();
    }

    @Override
    public final void releaseSource() {
    }

    public final void refreshSourceInfo() {
        Object defaultKey = FixedTimeline.DEFAULT_KEY;
        MediaItemInfo mediaItem = this.getMediaItem();
        // The item's drmConfiguration is passed only when the last report said live; otherwise the
        // timeline gets null.
        DrmConfig drmConfig = this.isLive ? mediaItem.drmConfiguration : null;
        SourceTimeline timeline = new FixedTimeline(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.windowPositionUs, this.windowPositionUs, 0L, 0L, this.isDynamic, false, false, null, mediaItem, drmConfig);
        // Reads pendingTimelineUpdate without changing it, so the wrapped form is published until
        // the first onSourceInfoChanged clears the flag.
        this.publishTimeline(this.pendingTimelineUpdate ? new TimelineWrapper(this, timeline) : timeline);
    }
}
