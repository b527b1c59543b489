package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentFactory extends ActivityLauncher implements DeepLinkOptions {
   public ActivityIntentFactory(Activity activity) {
      // Every destination is cast to Destinations.Radar; any other type throws ClassCastException.
      super(activity, destination -> buildIntent(activity, (Destinations.Radar) destination));
   }

   public static Intent buildIntent(Activity activity, Destinations.Radar destination) {
      return RadarIntents.radarIntent(activity, destination.getTarget(), destination.getArguments());
   }
}
