/*
 * Loads media lists from the data source according to the request label and converts each Media
 * record into a MediaItem2. The label picks one of three loaders, video, audio or podcast; any
 * other label, including null, gives a failed Single with an unexpected-error code. Each loaded
 * list is mapped item by item through toMediaItem, which validates the required fields and hands
 * off to helpers for sources, images, text tracks, networks, advertising info and schedules. Any
 * failure, whether in loading or conversion, reaches the subscriber as a MediaException, with
 * other throwables wrapped.
 */
package unnamed;

import com.evtetec.media.common.error.MediaException;
import com.evtetec.media.datasource.cfa.model.Media;
import com.evtetec.media.datasource.cfa.model.MediaAdvertisingInfo;
import com.evtetec.media.datasource.cfa.model.MediaCrop;
import com.evtetec.media.datasource.cfa.model.MediaImage;
import com.evtetec.media.datasource.cfa.model.MediaNetwork;
import com.evtetec.media.datasource.cfa.model.MediaSchedule;
import com.evtetec.media.datasource.cfa.model.MediaSource;
import com.evtetec.media.datasource.cfa.model.TextTrack;

import io.reactivex.Single;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class MediaItemConverter implements DataSourceLoader {

    public final MediaDataSource dataSource;

    public MediaItemConverter(final MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single loadMediaItems(
            final ValueMap requestParams,
            final URL requestUrl,
            final MediaItemCallback callback
    ) {
        final String label = requestParams.getLabel();
        // A null label becomes the empty string, so the switch does not throw on null and falls
        // through to the default case.
        switch (label == null ? "" : label) {

            case "video": return dataSource.loadVideo(requestParams)
                    .map(medias -> {
                        // Conversion is all or nothing: toMediaItem throws for an invalid item,
                        // which fails the whole Single instead of skipping that one item.
                        final List<MediaItem2> items = new ArrayList<>(((List) medias).size());

                        for (Media media : medias) {
                            items.add(toMediaItem(media));
                        }

                        return items;
                    }).onErrorResumeNext(throwable -> {
                        // Errors from the loader and from conversion both land here;
                        // MediaExceptions pass through unchanged and anything else is wrapped by
                        // toMediaException.
                        return Single.error(MediaItemConverter.this.toMediaException(throwable));
                    });

            case "audio": return dataSource.loadAudio(requestParams)
                    .map(medias -> {
                        final List<MediaItem2> items = new ArrayList<>(((List) medias).size());

                        for (Media media : medias) {
                            items.add(toMediaItem(media));
                        }

                        return items;
                    }).onErrorResumeNext(throwable -> {
                        return Single.error(MediaItemConverter.this.toMediaException(throwable));
                    });


            case "podcast": return dataSource.loadPodcast(requestParams)
                    .map(medias -> {
                        final List<MediaItem2> items = new ArrayList<>(((List) medias).size());

                        for (Media media : medias) {
                            items.add(toMediaItem(media));
                        }

                        return items;
                    }).onErrorResumeNext(throwable -> {
                        return Single.error(MediaItemConverter.this.toMediaException(throwable));
                    });

            // The label is read again for the message, with null again shown as empty; for
            // example, label "clip" yields "...provided clip. Unable to request MediaItem data."
            // with detail code "002".
            default:
                final String provided = requestParams.getLabel();
                return Single.error(MediaErrorFactory.create(
                        ErrorCode.UNEXPECTED_ERROR,
                        "Invalid MediaItemParams.type provided, provided " + (provided == null ? "" : provided) +
                                ". Unable to request MediaItem data.",
                        "002"
                ));
        }
    }

    // Helpers

    public final Date parseDate(final String date) throws ParseException {
        // Building the formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe, between calls. The pattern expects milliseconds and a numeric zone offset
        // of the form +hhmm. A null input returns null without parsing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        return date != null ? formatter.parse(date) : null;
    }

    public final MediaException toMediaException(final Throwable throwable) {
        // Existing MediaExceptions are returned as is, so their codes survive; anything else
        // becomes an unexpected error with code "000", the original message, and the throwable as
        // its cause.
        return throwable instanceof MediaException
                ? (MediaException) throwable
                : MediaErrorFactory.create(ErrorCode.UNEXPECTED_ERROR, throwable.getMessage(), "000", throwable);
    }

    public final MediaItem2 toMediaItem(final Media media) {
        try {
            // An item needs a non-empty id, a non-empty title and a source whose isValid returns
            // true; otherwise it fails with an invalid-media error, code "2000".
            if (media.getId() == null ||
                    media.getId().length() == 0 ||
                    media.getTitle() == null ||
                    media.getTitle().length() == 0 ||
                    media.getSource() == null ||
                    !media.getSource().isValid()
            ) {
                throw MediaErrorFactory.create(
                        ErrorCode.INVALID_MEDIA,
                        "Media doesn't contain correct information, unable to convert to MediaItem",
                        "2000"
                );
            }

            // The match ignores case, so "LIVE" and "Live" also count as live; a null stream type
            // is treated as on demand.
            final boolean isLiveStream = StringsKt.equals(media.getStreamType(), "live", true);

            // Authentication types are converted one to one, in order; getAuthenticationTypes must
            // not return null, or the size call throws.
            final ArrayList authenticationTypes = new ArrayList<>(media.getAuthenticationTypes().size());
            for (String type : media.getAuthenticationTypes()) {
                authenticationTypes.add(MediaTag.Companion.of(type));
            }

            final ArrayList images = new ArrayList<>(media.getImages().size());
            for (MediaImage image : media.getImages()) {
                images.add(toImage(image));
            }

            // Unlike images, a text track missing a required field is dropped rather than failing
            // the item.
            final ArrayList textTracks = new ArrayList<>();
            for (TextTrack track : media.getTextTracks()) {
                final TextTrackInfo info = toTextTrack(track);
                if (info != null) {
                    textTracks.add(info);
                }
            }

            final Map tracking = media.getTracking();
            // Tracking keys are converted to tracking types in iteration order; if two keys
            // convert to the same type, the later entry overwrites the earlier one.
            final Map trackingByProvider = new LinkedHashMap<>(MapsKt.mapCapacity(tracking.size()));
            for (Map.Entry entry : (Set<Map.Entry>) tracking.entrySet()) {
                trackingByProvider.put(TrackingProvider.Companion.convertToMediaItemTrackingType((String) entry.getKey()), entry.getValue());
            }

            // Defaults: language falls back to "en"; entity type "shortform" in any case gives
            // short form, and anything else gives long form; live items get the live content type
            // and rights, and all others get on-demand ones; the fallback source, network,
            // advertising info and schedule stay null when absent.
            return new MediaItem2(
                    media.getId(),
                    media.getTitle(),
                    media.getDuration(),
                    media.getLanguage() != null ? media.getLanguage() : "en",
                    toSource(media.getSource()),
                    media.getFallbackSource() != null ? toSource(media.getFallbackSource()) : null,
                    toMediaType(media.getType()),
                    StringsKt.equals(media.getEntityType(), "shortform", true) ? MediaFormKind.SHORT_FORM : MediaFormKind.LONG_FORM,
                    isLiveStream ? ContentType7.LIVE : ContentType7.ON_DEMAND,
                    authenticationTypes,
                    media.getDescription(),
                    isLiveStream ? MediaItemRights.Live.INSTANCE : ((MediaItemRights.OnDemand) null).INSTANCE,
                    media.getNetwork() != null ? toNetwork(media.getNetwork()) : null,
                    images,
                    textTracks,
                    trackingByProvider,
                    media.getAdvertisingInfo() != null ? toAdvertisingInfo(media.getAdvertisingInfo()) : null,
                    media.getSchedule() != null ? toSchedule(media.getSchedule()) : null
            );
        } catch (Throwable throwable) {
            // Checked exceptions from URL and date parsing are rethrown unchanged without being
            // declared, so callers see them as thrown by toMediaItem.
            throw sneakyThrow(throwable);
        }
    }

    public final MediaSourceInfo2 toSource(final MediaSource source) throws MalformedURLException {
        SourceLocation location;
        // A null or empty URL means a local resource, named by the resource string or by an empty
        // string if that is null too; otherwise the URL must be well formed, or
        // MalformedURLException is thrown.
        if (source.getUrl() == null ||
                source.getUrl().length() == 0
        ) {
            location = new SourceLocation.Local(source.getResource() != null ? source.getResource() : "");
        } else {
            location = new SourceLocation.Remote(new URL(source.getUrl()));
        }

        final ArrayList authenticationTypes = new ArrayList<>(source.getAuthenticationTypes().size());
        for (String type : source.getAuthenticationTypes()) {
            authenticationTypes.add(MediaTag.Companion.of(type));
        }

        // The stream type string goes through StreamProvider2.Companion.parse, and the source's
        // authentication types are converted the same way as the item's.
        return new MediaSourceInfo2(
                location,
                StreamProvider2.Companion.parse(source.getType()),
                authenticationTypes
        );
    }

    public final TextTrackInfo toTextTrack(final TextTrack track) {
        // All four fields must be non-null and non-empty; a track failing any check yields null,
        // which the caller skips.
        if (track.getName() == null ||
                track.getName().length() == 0 ||
                track.getLanguage() == null ||
                track.getLanguage().length() == 0 ||
                track.getSource() == null ||
                track.getSource().length() == 0 ||
                track.getContentType() == null ||
                track.getContentType().length() == 0
        ) {
            return null;
        } else {
            return new TextTrackInfo(
                    track.getName(),
                    track.getLanguage(),
                    track.getSource(),
                    track.getContentType()
            );
        }
    }

    public final AdTagConfig toAdvertisingInfo(final MediaAdvertisingInfo info) {
        // A missing base or custom map becomes an empty map; the four string fields pass through
        // as they are and may be null.
        return new AdTagConfig(
                info.getBase() != null ? info.getBase() : MapsKt.emptyMap(),
                info.getCustom() != null ? info.getCustom() : MapsKt.emptyMap(),
                info.getIu(),
                info.getDescriptionUrl(),
                info.getAdUnit(),
                info.getAffiliateStationCode()
        );
    }

    public final MediaItemImage toImage(final MediaImage image) {
        final List cropList = image.getCrops();
        final ArrayList crops;
        // A null crop list stays null, while a present list keeps only the crops that toCropParams
        // accepts, so it can end up empty.
        if (cropList != null) {
            crops = new ArrayList<>();
            for (MediaCrop crop : (List<MediaCrop>) cropList) {
                final MediaCropParams params = toCropParams(crop);
                if (params != null) {
                    crops.add(params);
                }
            }
        } else {
            crops = null;
        }

        return new MediaItemImage(
                image.getName(),
                crops
        );
    }

    public final MediaCropParams toCropParams(final MediaCrop crop) {
        // A crop without a URL is rejected; a missing size or dimension defaults to 1. For
        // example, a width of 640 with no height gives 640 by 1.
        if (crop.getUrl() == null) return null;

        return new MediaCropParams(
                crop.getName(),
                crop.getUrl(),
                new Size2(
                        crop.getSize() != null && crop.getSize().getWidth() != null
                                ? crop.getSize().getWidth()
                                : 1,
                        crop.getSize() != null && crop.getSize().getHeight() != null
                                ? crop.getSize().getHeight()
                                : 1
                )
        );
    }

    public final ChannelInfo toNetwork(final MediaNetwork network) {
        // Network type "linear" in any case maps to linear; every other value, null included, maps
        // to event.
        return new ChannelInfo(
                network.getId(),
                StringsKt.equals(network.getType(), "linear", true)
                        ? ContentType3.LINEAR
                        : ContentType3.EVENT,
                network.getName()
        );
    }

    public final ScheduleInfo toSchedule(final MediaSchedule schedule) throws ParseException {
        // Both slots are always built; when current or next is absent, that slot holds a null id
        // and null dates instead of being null itself.
        return new ScheduleInfo(
                new ScheduleSlotInfo(
                        schedule.getCurrent() != null ? schedule.getCurrent().getId() : null,
                        parseDate(schedule.getCurrent() != null ? schedule.getCurrent().getStart() : null),
                        parseDate(schedule.getCurrent() != null ? schedule.getCurrent().getEnd() : null)
                ),
                new ScheduleSlotInfo(
                        schedule.getNext() != null ? schedule.getNext().getId() : null,
                        parseDate(schedule.getNext() != null ? schedule.getNext().getStart() : null),
                        parseDate(schedule.getNext() != null ? schedule.getNext().getEnd() : null)
                )
        );
    }

    public final MediaKind toMediaType(final String value) {
        // Only "audio" and "podcast", in any case, are audio; any other type, null included, is
        // video.
        if (StringsKt.equals(value, "audio", true) ||
                StringsKt.equals(value, "podcast", true)
        ) {
            return MediaKind.AUDIO;
        } else {
            return MediaKind.VIDEO;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
