/*
 * Packs every playback option into an explicit Intent for ExtendedPlayerActivity, one extra per
 * parameter under fixed ARGUMENT_ keys, which the receiving side must read back under the same
 * names.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;

public abstract class ExtendedPlayerIntents {
    public static final Intent createIntent(Context context, String videoId, StartType startType, String playlistId, String containerId, String containerByline, boolean enablePlayerSync, boolean articleEnteringFullscreen, String playFromInline, boolean inPlaylistMode, String videoTitle, boolean failFastOnError) {
        Intent intent = new Intent(context, ExtendedPlayerActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP is OR-ed into the intent's flags; every other value travels as an extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ARGUMENT_VIDEO_ID", videoId);
        // The start type travels as its enum constant name, so the reader rebuilds it with
        // valueOf; a null startType throws here.
        intent.putExtra("ARGUMENT_START_TYPE", startType.name());
        intent.putExtra("ARGUMENT_PLAYLIST_ID", playlistId);
        intent.putExtra("ARGUMENT_CONTAINER_ID", containerId);
        intent.putExtra("ARGUMENT_CONTAINER_BYLINE", containerByline);
        // Booleans go in as primitive extras; the string arguments may be null and are stored as
        // given.
        intent.putExtra("ARGUMENT_ENABLE_PLAYER_SYNC", enablePlayerSync);
        intent.putExtra("ARGUMENT_ARTICLE_ENTERING_FULLSCREEN", articleEnteringFullscreen);
        intent.putExtra("ARGUMENT_PLAY_FROM_INLINE", playFromInline);
        intent.putExtra("ARGUMENT_IS_IN_PLAYLIST_MODE", inPlaylistMode);
        intent.putExtra("ARGUMENT_VIDEO_TITLE", videoTitle);
        intent.putExtra("ARGUMENT_FAIL_FAST_ON_ERROR", failFastOnError);
        return intent;
    }
}
