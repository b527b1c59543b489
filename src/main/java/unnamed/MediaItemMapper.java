/*
 * Translates a media item and a player snapshot into the request objects the player consumes.
 * toPlaybackRequest drives the flow. It takes the source string from the snapshot's location, maps
 * the protocol with toStreamType and collects DRM parameters with drmParams. It then turns the
 * item's first text track into a subtitle with toDrmConfig and wraps everything with a layout
 * mode. toMediaInfo separately flattens item fields into ExternalMetadata.
 */
package unnamed;

import com.jalnovo.sdk.media.drm.DrmType;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MediaItemMapper {

    /**
     * Fills DrmType and DrmLicenseURL only when the license URL is non-blank and the source's DRM
     * type matches the one checked here. When nothing was added it returns null, not an empty map.
     */
    public static final Map drmParams(PlayerSnapshot playerSnapshot) {

        Map linkedHashMap = new LinkedHashMap();
        String licenseUrl = playerSnapshot.getSourceDescription().getLicenseUrl();
        if (licenseUrl != null && !StringUtils.isBlank(licenseUrl) && playerSnapshot.getSourceDescription().getDrmType() == DrmType.WIDEVINE) {
            linkedHashMap.put("DrmType", "widevine");
            linkedHashMap.put("DrmLicenseURL", licenseUrl);
        }

        if (!linkedHashMap.isEmpty()) {
            return linkedHashMap;
        }

        return null;
    }

    /**
     * Builds a Subtitle keyed by the track URI, copying name, language and MIME type, with an
     * empty set and false for the remaining track fields.
     */
    public static final Subtitle toDrmConfig(TextTrackInfo textTrackInfo) {

        String trackId = textTrackInfo.getUri();
        TrackInfo.TextTrack textTrack = new TrackInfo.TextTrack(textTrackInfo.getName(), textTrackInfo.getLanguage(), textTrackInfo.getMimeType(), SetsKt.emptySet(), false);

        return new Subtitle(trackId, textTrack);
    }

    /**
     * Bit 2 of bitMask overrides isLive with false: bitMask 2 gives false, and bitMask 0 keeps the
     * passed value.
     */
    public static ExternalMetadata toMediaInfo(MediaItem2 mediaItem, String uri, boolean isLive, int bitMask, Object obj) {
        if ((bitMask & 2) != 0) {
            isLive = false;
        }
        return toMediaInfo(mediaItem, uri, isLive);
    }

    public static final ExternalMetadata toMediaInfo(
        MediaItem2 mediaItem,
        String uri,
        boolean isLive
    ) {

        String title2 = mediaItem.getTitle();
        String id = mediaItem.getId();
        int index = mediaItem.getIndex();
        String name = mediaItem.getType().name();
        String mediaRights = mediaItem.getContentType().name();
        ScheduleInfo schedule = mediaItem.getSchedule();

        // A missing schedule or slot leaves slotId null rather than failing.
        ScheduleSlotInfo slot = schedule != null ? schedule.getSlot() : null;

        String slotId = slot != null ? slot.getSlotId() : null;

        return new ExternalMetadata(
            id,
            uri,
            title2,
            index,
            name,
            mediaRights,
            slotId,
            isLive
        );
    }

    public static final PlaybackMetadata toPlaybackRequest(MediaItem2 mediaItem,
        PlayerSnapshot playerSnapshot
    ) {

        String source;

        SourceLocation sourceLocation = playerSnapshot.getSourceLocation();

        // A remote location supplies its URL as a string and a local one supplies its resource;
        // any other location type fails.
        if (sourceLocation instanceof SourceLocation.Remote) {
            SourceLocation location = playerSnapshot.getSourceLocation();
            source = ((SourceLocation.Remote) location).getUrl().toString();

        } else if (sourceLocation instanceof SourceLocation.Local) {
            SourceLocation location2 = playerSnapshot.getSourceLocation();
            source = ((SourceLocation.Local) location2).getResource();

        } else {
            Unreachable.fail();
            return null;
        }

        String source2 = source;

        SourceDescription sourceDescription = playerSnapshot.getSourceDescription();
        StreamProtocol protocol = sourceDescription.getProtocol();

        PlayerApi.StreamType streamType = toStreamType(protocol);

        Map drmParams = drmParams(playerSnapshot);
        // Only the first text track is used; with no tracks the subtitle is null.
        TextTrackInfo textTrack = CollectionsKt.firstOrNull(mediaItem.getTextTracks());
        Subtitle drmConfig = textTrack != null ? toDrmConfig(textTrack) : null;
        Object source4;
        String trackingTicket = mediaItem.getId();
        PlayerSnapshot properties = playerSnapshot;
        source4 = properties.getToken();
        MediaRequest mediaRequest = new MediaRequest(
            source2,
            streamType,
            drmParams,
            drmConfig,
            trackingTicket,
            (String) source4
        );


        // The layout is LINEAR only when the item's rights equal Live; otherwise it is ALL.
        LayoutMode2 layoutMode = ObjectEquality.areEqual(mediaItem.getRights(), MediaItemRights.Live.INSTANCE) ? LayoutMode2.LINEAR : LayoutMode2.ALL;

        return new PlaybackMetadata(mediaRequest, layoutMode);
    }

    /**
     * DASH and HLS map directly, NONE maps to PROGRESSIVE, and any other protocol fails.
     */
    public static final PlayerApi.StreamType toStreamType(StreamProtocol streamProtocol) {

        switch (streamProtocol) {
            case DASH:
                return PlayerApi.StreamType.DASH;
            case HLS:
                return PlayerApi.StreamType.HLS;
            case NONE:
                return PlayerApi.StreamType.PROGRESSIVE;
            default:
                Unreachable.fail();
                return null;
        }
    }
}
