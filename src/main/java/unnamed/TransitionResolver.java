/*
 * Maps a weather-location event to a transition by its type alone. LocationUpdate and Clear give
 * Start.INSTANCE, Stop gives StopTransition.INSTANCE, and any other event gives null. map passes
 * straight to resolveTransition, and neither reads the current or next view state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransitionResolver implements TransitionMapper<WeatherLocationEvent, WeatherLocationViewState, WeatherLocationTransition> {
   @Nullable
   @Override
   public WeatherLocationTransition map(WeatherLocationEvent event, WeatherLocationViewState current, WeatherLocationViewState next) {
      return resolveTransition(event, current, next);
   }

   @Nullable
   public WeatherLocationTransition resolveTransition(@NotNull WeatherLocationEvent event, @NotNull WeatherLocationViewState current, @NotNull WeatherLocationViewState next) {
      // The LocationUpdate and Clear test comes before the Stop test, so an event matching both
      // resolves to Start.
      if (!(event instanceof WeatherLocationEvent.LocationUpdate) && !(event instanceof WeatherLocationEvent.Clear)) {
         return event instanceof WeatherLocationEvent.Stop ? StopTransition.INSTANCE : null;
      }
      return Start.INSTANCE;
   }
}
