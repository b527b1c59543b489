/*
 * Converts raw Audio and Video API objects into AudioModel and VideoModel. Plain fields are copied
 * directly. Each nested metadata, thumbnail or logo object goes through its own mapper only when
 * present; otherwise null is passed. Video conversion also takes an optional ContentAuthorization
 * that supplies metering, and the $default form follows Kotlin's default-argument convention.
 */
package unnamed;

import com.evtetec.api.unison.raw.Audio;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.ContentMetering;
import com.evtetec.api.unison.raw.Logo;
import com.evtetec.api.unison.raw.Metadata;
import com.evtetec.api.unison.raw.Thumbnail;
import com.evtetec.api.unison.raw.Video;

public abstract class RawConverters {

    public static final AudioModel audioToModel(Audio $this$toModel) {
        Metadata metadata;
        Thumbnail thumbnail;
        // The assignment inside each condition reads the getter once and reuses the result for the
        // mapper call.
        return new AudioModel($this$toModel.getId(), $this$toModel.getTitle(), $this$toModel.getPlaybackId(), ((metadata = $this$toModel.getMetadata()) == null) ? null : TimeConverter.fromMetadata(metadata), ((thumbnail = $this$toModel.getThumbnail()) == null) ? null : ThumbnailMapper.fromThumbnail(thumbnail));
    }

    public static final VideoModel videoToModel(Video $this$toModel, ContentAuthorization authorization) {
        Metadata metadata;
        Thumbnail thumbnail;
        ContentMetering metering;
        Logo logo;
        // Metering is built from remaining and isMetered only when both the authorization and its
        // metering are non-null; otherwise the model gets null.
        return new VideoModel($this$toModel.getId(), $this$toModel.getTitle(), $this$toModel.getSubtitle(), $this$toModel.getDuration(), ((metadata = $this$toModel.getMetadata()) == null) ? null : TimeConverter.fromMetadata(metadata), ((thumbnail = $this$toModel.getThumbnail()) == null) ? null : ThumbnailMapper.fromThumbnail(thumbnail), (authorization == null || (metering = authorization.getMetering()) == null) ? null : new Metering(metering.getRemaining(), metering.getIsMetered()), $this$toModel.getStreamType(), ((logo = $this$toModel.getLogo()) == null) ? null : LogoMapper.fromLogo(logo), $this$toModel.getAspectRatio(), $this$toModel.getPlaybackId());
    }

    public static VideoModel videoToModel$default(Video video, ContentAuthorization contentAuthorization, int i, Object obj) {
        // Bit 0 of the mask marks the authorization as defaulted: with mask 1 the passed value is
        // replaced by null, and with mask 0 it is kept.
        if ((i & 1) != 0) {
            contentAuthorization = null;
        }
        return videoToModel(video, contentAuthorization);
    }
}
