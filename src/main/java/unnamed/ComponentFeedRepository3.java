/*
 * Content repository that resolves feeds through PlaceholderLoader, using its own API, registry
 * and enabled flag, while observe and observeUpdates go straight to the wrapped repository.
 * Location parameters reach the loader as a supplier. Only components with the vertical-video
 * carousel feature fetch the user's location, which becomes a one-entry map holding the DMA value.
 * Every other case yields an empty map.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.raw.UserLocation;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ComponentFeedRepository3 implements ContentRepository {
   public final ContentRepository delegate;
   public final ComponentFeedApi feedApi;
   public final CompletableRegistry repository;
   public final LocationLookupResult assetProvider;
   public final boolean enabled;

   public ComponentFeedRepository3(ContentRepository delegate, ComponentFeedApi feedApi, CompletableRegistry repository, LocationLookupResult assetProvider, boolean enabled) {
      this.delegate = delegate;
      this.feedApi = feedApi;
      this.repository = repository;
      this.assetProvider = assetProvider;
      this.enabled = enabled;
   }

   public static Map applyLocationMapper(Function1 function, Object value) {
      return (Map)function.invoke(value);
   }

   public static Single loadLocationParams(ComponentFeedRepository3 repository, FeedLead feedLead) {
      return repository.getLocationParams(feedLead.detail().getFeatures());
   }

   public static Map toLocationParams(UserLocation location) {
      return MapUtils.mapOf(PairFactory.of("", location.getDma()));
   }

   @Override
   public Maybe find(FeedLead feedLead) {
      // Location params are passed as a supplier rather than a value, so nothing is fetched at
      // this point.
      return PlaceholderLoader.load(feedLead, this.feedApi, this.repository, this.enabled, () -> loadLocationParams(this, feedLead));
   }

   @Override
   public Observable observe(ComponentModel componentModel) {
      return this.delegate.observe(componentModel);
   }

   @Override
   public Observable observeUpdates(ComponentModel componentModel) {
      return this.delegate.observeUpdates(componentModel);
   }

   /**
    * A feature list without the carousel entry returns an already-completed empty map and never
    * calls assetProvider.
    */
   public final Single getLocationParams(List componentFeatures) {
      Single result;
      if (componentFeatures.contains("style:carousel:vertical-video")) {
         Single location = this.assetProvider.fetchUserLocation();
         Function1 mapper = userLocation -> toLocationParams((UserLocation)userLocation);
         // A failed location fetch becomes an empty map instead of failing the whole lookup.
         result = location.map(value -> applyLocationMapper(mapper, value)).onErrorReturnItem(MapUtils2.emptyMap());
      } else {
         result = Single.just(MapUtils2.emptyMap());
      }

      return result;
   }
}
