/*
 * Builds an explicit intent for RadarWebViewActivity that carries the radar URL and the share URL
 * as string extras, under fixed keys a receiver must use to read them back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.abcnews.radar.RadarWebViewActivity;

public abstract class RadarIntents {
    public static final Intent radarIntent(Context context, String radarUrl, String shareUrl) {
        Intent intent = new Intent(context, (Class<?>) RadarWebViewActivity.class);
        intent.putExtra("argument_radar_activity_url", radarUrl);
        intent.putExtra("argument_radar_activity_share_url", shareUrl);
        return intent;
    }
}
