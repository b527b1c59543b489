/*
 * Launcher that turns a destination into a radar intent from its URL and share URL, handing the
 * intent builder to the ActivityLauncher base as a lambda.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentFactory extends ActivityLauncher implements DeepLinkOptions {
   public ActivityIntentFactory(Activity activity) {
      // Every destination is cast to AnalyticsEvent2.Present; any other type throws ClassCastException.
      super(activity, destination -> buildIntent(activity, (AnalyticsEvent2.Present) destination));
   }

   public static Intent buildIntent(Activity activity, AnalyticsEvent2.Present destination) {
      return RadarIntents.radarIntent(activity, destination.getUrl(), destination.getShareUrl());
   }
}
