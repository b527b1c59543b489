/*
 * Builds intents that open the fullscreen audio player activity for one media item.
 * createPendingIntent first turns every parameter value into its string form and then delegates to
 * createIntent. createIntent stores the ID and type as extras, encodes the parameter map with
 * ParamsCodec into a single extra, and the result is wrapped as an activity PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AudioPlayerIntents {

    public static final Intent createIntent(
        Context context,
        String mediaId,
        String mediaType,
        Map<String, ? extends Object> params
    ) {
        // These getClass() calls act as null checks on the required arguments. params may be null
        // here, and then the encoded-params extra is stored as null.
        context.getClass();
        mediaId.getClass();
        mediaType.getClass();

        Intent subLaunch = new Intent(context, FullscreenAudioPlayerActivity.class);
        subLaunch.putExtra("argument_media_id", mediaId);
        subLaunch.putExtra("argument_media_type", mediaType);
        subLaunch.putExtra("argument_media_params", params != null ? ParamsCodec.encode(params) : null);

        // FLAG_ACTIVITY_SINGLE_TOP reuses a player that is already at the top of the task; it
        // receives the intent through onNewIntent instead of being recreated.
        subLaunch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return subLaunch;
    }

    public static final PendingIntent createPendingIntent(
        Context context,
        String mediaId,
        String mediaType,
        Map<String, ? extends Object> params,
        int requestCode
    ) {
        context.getClass();
        mediaId.getClass();
        mediaType.getClass();
        params.getClass();

        // Sized with mapCapacity so the copy does not rehash, and LinkedHashMap keeps the caller's
        // iteration order. A null value throws NullPointerException on toString().
        Map out = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(params.size()));
        for (Map.Entry entry : params.entrySet()) {
            out.put(entry.getKey(), entry.getValue().toString());
        }

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras.
        // FLAG_IMMUTABLE keeps the receiver from altering them.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent subLaunchPendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            AudioPlayerIntents.createIntent(context, mediaId, mediaType, out),
            flags
        );
        subLaunchPendingIntent.getClass();
        return subLaunchPendingIntent;
    }
}
