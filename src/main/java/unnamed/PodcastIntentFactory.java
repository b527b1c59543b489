/*
 * Launches the audio player for podcast episodes. The constructor gives ActivityLauncher a
 * function that casts each request to a podcast episode and builds an intent carrying the brand
 * string.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class PodcastIntentFactory extends ActivityLauncher implements ConfigurableMarker {

    public PodcastIntentFactory(Activity activity, String str) {
        super(activity, request -> buildIntent(activity, str, (AnalyticsEvent2.PodcastEpisode) request));
    }

    public static final Intent buildIntent(Activity activity, String str, AnalyticsEvent2.PodcastEpisode request) {
        return AudioPlayerIntents.createIntent(activity, request.getTarget(), "podcast", kotlin.collections.MapsKt.mapOf(PairFactory.pairOf("brand", str)));
    }
}
