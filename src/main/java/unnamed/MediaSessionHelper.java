/*
 * Static helpers around a media session. They publish track metadata, read media arguments from a
 * Bundle and load a notification-sized bitmap with Glide. They also report a playback failure. For
 * that, a Throwable is mapped to a MediaException, the session gets an error playback state and is
 * then deactivated. When the mapper yields nothing, updatePlaybackError builds a generic
 * unexpected error through the mask-based defaults helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.Glide;
import com.evtetec.media.common.error.MediaException;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaSessionHelper {

    public static final void updateMetadata(final MediaSessionCompat session, final String mediaId, final int duration, final String title, final String artist, final Bitmap albumArt) {
        Intrinsics.checkNotNullParameter(session, "<this>");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.MEDIA_ID", mediaId);
        // The int duration is widened to a long; no unit conversion is applied.
        builder.putLong("android.media.metadata.DURATION", duration);
        // A null title or artist leaves the matching keys out of the metadata entirely; a non-null
        // one fills both the plain key and its display key.
        if (title != null) {
            builder.putString("android.media.metadata.TITLE", title);
            builder.putString("android.media.metadata.DISPLAY_TITLE", title);
        }
        if (artist != null) {
            builder.putString("android.media.metadata.ARTIST", artist);
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", artist);
        }
        if (albumArt != null) {
            builder.putBitmap("android.media.metadata.ALBUM_ART", albumArt);
        }
        session.setMetadata(builder.build());
    }

    public static final MediaException createUnexpectedError(final String message, final Throwable cause, final ErrorSeverity severity) {
        Intrinsics.checkNotNullParameter(severity, "severity");
        // Every error built here carries the same fixed code strings; only message, cause and
        // severity vary.
        return new MediaException(ErrorCode.UNEXPECTED_ERROR, "MP", "MSP", "000", message, cause, severity);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public static MediaException createUnexpectedErrorWithDefaults(String message, Throwable cause, ErrorSeverity severity, int mask, Object ignored) {
        // For example, mask 7 sets bits 1, 2 and 4, so the message and cause become null and the
        // severity becomes FAILURE, whatever was passed in.
        if ((mask & 1) != 0) {
            message = null;
        }

        if ((mask & 2) != 0) {
            cause = null;
        }

        if ((mask & 4) != 0) {
            severity = ErrorSeverity.FAILURE;
        }

        return createUnexpectedError(message, cause, severity);
    }

    public static final Bitmap loadNotificationIcon(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Bitmap result = null;
        try {
            // The target size comes from the platform's notification large-icon dimensions, and
            // get() blocks the calling thread until the load finishes.
            result = Glide.with(context).asBitmap().load(url).submit(context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width), context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height)).get();
        } catch (Exception e) {
            // Any failure to load is swallowed, so callers get null rather than an exception.
            result = null;
        }
        return result;
    }

    public static final Map getMediaParams(final Bundle bundle) {
        // A null bundle hands null to BundleUtils.toMap.
        return BundleUtils.toMap((bundle != null) ? bundle.getBundle("argument_media_params") : null);
    }

    public static final String getMediaType(final Bundle bundle) {
        return (bundle != null) ? bundle.getString("argument_media_type") : null;
    }

    public static final void updatePlaybackError(final MediaSessionCompat session, final Throwable throwable) {
        Intrinsics.checkNotNullParameter(session, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        MediaException error = MediaExceptionMapper.fromThrowable(throwable);
        // Falls back to a generic unexpected error with all defaults when the throwable cannot be
        // mapped.
        if (error == null) {
            error = createUnexpectedErrorWithDefaults(null, null, null, 7, null);
        }

        final MediaException mediaException = error;
        final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        // A non-numeric error code yields null, and the error message then uses 0; for the
        // fallback error, "000" parses to 0 as well.
        final Integer errorCode = kotlin.text.StringsKt.toIntOrNull(mediaException.getErrorCode());
        stateBuilder.setErrorMessage((errorCode != null) ? errorCode.intValue() : 0, (CharSequence) mediaException.getInstrumentationCode());
        // State 7 is PlaybackStateCompat.STATE_ERROR, reported at position 0 with playback speed
        // 0.
        stateBuilder.setState(7, 0L, 0.0F);
        session.setPlaybackState(stateBuilder.build());
        // Runs after the error state is published, so controllers see the error before the session
        // goes inactive.
        session.setActive(false);
    }

    public static final int getStartPosition(final Bundle bundle) {
        // A null bundle or a missing key both give a start position of 0.
        return (bundle != null) ? bundle.getInt("argument_media_start_position") : 0;
    }
}
