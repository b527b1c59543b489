/*
 * Turns a MediaRequest into a media3 MediaSource. The stream type picks a MIME type, and the MIME
 * type picks the DASH, HLS or progressive factory. Request metadata may add a Widevine DRM
 * configuration, a sidecar subtitle is merged in for non-DASH streams, and an optional ad factory
 * wraps the result. All factories built here use the one DataSource.Factory, and listeners are
 * registered on the one Handler.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaSourceBuilder {
    public final DataSource.Factory dataSourceFactory;
    public final Handler handler;
    public final MediaSourceEventListener eventListener;
    public final ErrorRelay errorRelay;

    public MediaSourceBuilder(DataSource.Factory factory, Handler handler, MediaSourceEventListener mediaSourceEventListener, ErrorRelay errorRelay) {
        factory.getClass();
        handler.getClass();
        mediaSourceEventListener.getClass();
        errorRelay.getClass();
        this.dataSourceFactory = factory;
        this.handler = handler;
        this.eventListener = mediaSourceEventListener;
        this.errorRelay = errorRelay;
    }

    /**
     * createFactory and addSubtitles compare against these returned strings, so any change here
     * must be matched there.
     */
    public final String mimeTypeFor(PlayerApi.StreamType streamType) {
        switch (streamType) {
            case DASH: {
                return "application/dash+xml";
            }
            case HLS: {
                return "application/x-mpegURL";
            }
            case PROGRESSIVE: {
                return "application/mp4";
            }
        }
        Unreachable.fail();
        return null;
    }

    /**
     * The steps run in a fixed order: the item with DRM, the base source, the subtitle merge, then
     * ad wrapping. As a result, the ad source wraps the merged content rather than the other way
     * round.
     */
    public final MediaSource createMediaSource2(MediaRequest request, MediaSourceFactory adSource) {
        request.getClass();
        String mimeType = mimeTypeFor(request.getStreamType());
        MediaSource.Factory factory = createFactory(mimeType);
        MediaItem.Builder itemBuilder = new MediaItem.Builder().setMediaId(request.getMediaId()).setUri(request.getUri()).setMimeType(mimeType);
        itemBuilder.getClass();
        MediaItem build = withDrm(itemBuilder, request.getMetadata()).build();
        MediaSource createMediaSource = factory.createMediaSource(build);
        createMediaSource.getClass();
        MediaSource source = addSubtitles(createMediaSource, mimeType, request);
        MediaSource mediaSource = addAds(source, adSource);
        // Added after all wrapping, so the listener sits on the outermost source, the one that is
        // returned.
        mediaSource.addEventListener(this.handler, this.eventListener);
        if (hasWidevine(request.getMetadata())) {
            mediaSource.addDrmEventListener(this.handler, new WidevineDrmListener());
        }
        return mediaSource;
    }

    /**
     * A null ad factory returns the source unchanged. Otherwise the ad tag URL becomes the
     * DataSpec, and the ads id pairs the media id set in createMediaSource2 with that URL, so
     * requests with the same media and tag produce equal ids.
     */
    public final MediaSource addAds(MediaSource mediaSource, MediaSourceFactory mediaSourceFactory) {
        if (mediaSourceFactory == null) {
            return mediaSource;
        }
        String adTagUrl = mediaSourceFactory.getAdTagUrl();
        AdsLoader adsLoader = mediaSourceFactory.getAdsLoader();
        AdViewProvider adViewProvider = mediaSourceFactory.getAdViewProvider();
        Uri uri = Uri.parse(adTagUrl);
        String mediaId = mediaSource.getMediaItem().mediaId;
        Pair pair = TuplesKt.to(mediaId, adTagUrl);
        return new AdsMediaSource(mediaSource, new DataSpec(uri), pair, new DefaultMediaSourceFactory(this.dataSourceFactory), adsLoader, adViewProvider);
    }

    /**
     * Returns the source unchanged when there is no subtitle; otherwise merges it with a
     * single-sample text source so that both play together.
     */
    public final MediaSource addSubtitles(MediaSource mediaSource, String mimeType, MediaRequest request) {
        Subtitle subtitle = request.getSubtitle();
        // DASH streams carry their own text tracks
        if (Intrinsics.areEqual(mimeType, "application/dash+xml") || subtitle == null) {
            return mediaSource;
        }
        String url = subtitle.getUrl();
        TrackInfo.TextTrack track = subtitle.getTrack();
        Uri uri = Uri.parse(url);
        String trackMimeType = track.getMimeType();
        // A track with no MIME type gets an empty string rather than null.
        MediaItem.SubtitleConfiguration.Builder label = new MediaItem.SubtitleConfiguration.Builder(uri).setMimeType(trackMimeType == null ? "" : trackMimeType).setLanguage(track.getLanguage());
        MediaItem.SubtitleConfiguration configuration = label.build();
        configuration.getClass();
        // Attached only to the subtitle source, so that source's load events go to this listener
        // along with the request and errorRelay.
        SubtitleEventListener subtitleListener = new SubtitleEventListener(request, this.errorRelay);
        SingleSampleMediaSource singleSampleMediaSource = new SingleSampleMediaSource.Factory(this.dataSourceFactory).createMediaSource(configuration, -9223372036854775807L);
        singleSampleMediaSource.getClass();
        singleSampleMediaSource.addEventListener(this.handler, subtitleListener);
        return new MergingMediaSource(new MediaSource[]{mediaSource, singleSampleMediaSource});
    }

    /**
     * Anything other than the HLS or DASH strings, including an unexpected value, gets a
     * progressive factory.
     */
    public final MediaSource.Factory createFactory(String mimeType) {
        if (Intrinsics.areEqual(mimeType, "application/x-mpegURL")) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(this.dataSourceFactory).setAllowChunklessPreparation(false);
            factory.getClass();
            return factory;
        }
        return Intrinsics.areEqual(mimeType, "application/dash+xml") ? new DashMediaSource.Factory(this.dataSourceFactory) : new ProgressiveMediaSource.Factory(this.dataSourceFactory);
    }

    /**
     * True only when the map exists and its DrmType value equals widevine exactly; a null map, a
     * missing key, a different case or a non-string value gives false.
     */
    public final boolean hasWidevine(Map map) {
        return Intrinsics.areEqual(map != null ? map.get("DrmType") : null, "widevine");
    }

    /**
     * Any non-null DrmLicenseURL value is converted with toString. Absent, empty or
     * whitespace-only values use the fallback below; for example, a value of three spaces counts
     * as blank.
     */
    public final String licenseUrl(Map map) {
        String url;
        Object value = map != null ? map.get("DrmLicenseURL") : null;
        if (value != null) {
            url = value.toString();
        } else {
            url = null;
        }
        // Falls back to the default Widevine license server when none is given
        if (url == null || StringsKt.isBlank(url)) {
            url = "https://content.uplynk.com/wv";
        }
        return url;
    }

    /**
     * Leaves the builder as it is when there is no Widevine metadata. Otherwise it adds a Widevine
     * configuration that allows multiple sessions, forces sessions for audio and video tracks,
     * plays clear content without a key, and uses the result of licenseUrl.
     */
    public final MediaItem.Builder withDrm(MediaItem.Builder builder, Map map) {
        if (!hasWidevine(map)) {
            return builder;
        }
        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setMultiSession(true).setForceSessionsForAudioAndVideoTracks(true).setPlayClearContentWithoutKey(true).setLicenseUri(this.licenseUrl(map));
        MediaItem.Builder result = builder.setDrmConfiguration(drmBuilder.build());
        result.getClass();
        return result;
    }
}
