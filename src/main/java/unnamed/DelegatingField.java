/*
 * Adapts one MediaSourceHost to the EventRegistry contract. Position offsets pass through
 * unchanged, events are remapped by mapPosition, and settings changes go to onSettingsChanged.
 * Preparation ends with onPrepared, and subclasses supply those hooks and releasePeriod.
 */
package unnamed;

public abstract class DelegatingField extends EventRegistry {
    public final MediaSourceHost source;

    public DelegatingField(MediaSourceHost mediaSourceHost) {
        this.source = mediaSourceHost;
    }

    @Override
    public final int getDefaultFlags(Object adInfo, int mediaType) {
        // Always 0, whatever the ad info or media type.
        return 0;
    }

    @Override
    public final PlaybackSettings getInitialSettings() {
        this.source.getPlaybackSettings();
        return null;
    }

    @Override
    public final long getPositionOffset(Object adInfoArray, long contentDurationUs, PlaybackPosition playbackState) {
        // The content duration is returned as the offset, so 5000000 in gives 5000000 out.
        return contentDurationUs;
    }

    @Override
    public final PlaybackPosition transformEvent(Object adInfoArray, PlaybackPosition playbackState) {
        return mapPosition(playbackState);
    }

    @Override
    public final boolean isSingleItem() {
        this.source.isSingleSource();
        // Always reports a single item.
        return true;
    }

    @Override
    public final MediaItemInfo getMediaItemInfo() {
        return this.source.getTimeline();
    }

    @Override
    public final void prepare(SessionEventListener listener) {
        // The superclass prepare runs first, so onPrepared runs after it has finished.
        super.prepare(listener);
        onPrepared();
    }

    @Override
    public final void onSourceEvent(Object adInfo, MediaSourceHost mediaSourceHost, PlaybackSettings settings) {
        onSettingsChanged(settings);
    }

    public abstract PlaybackPosition mapPosition(PlaybackPosition playbackState);

    public abstract void onSettingsChanged(PlaybackSettings settings);

    public abstract void onPrepared();

    @Override
    public abstract void releasePeriod(MediaPeriodHandle periodHandle);
}
