package unnamed;

import com.evtetec.api.unison.BrowseLandingApi;
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Loads the browse landing feed with a key from the config provider and maps it to CardFeedData.
 */
public final class BrowseLandingRepository implements BrowseSource {
   public final BrowseLandingApi api;
   public final CardFeedMapper mapper;
   public final ConfigProvider provider;

   public BrowseLandingRepository(BrowseLandingApi api, CardFeedMapper mapper, ConfigProvider provider) {
      super();
      this.api = api;
      this.mapper = mapper;
      this.provider = provider;
   }

   /**
    * The landing request is made only after the key arrives; an error from the key fetch, the
    * request or the mapper fails the returned Single.
    */
   @Override
   public Single load() {
      Single key = this.provider.fetchKey();
      Function1 requestLanding = value -> fetchLanding(this, (String) value);
      Single landing = key.flatMap(value -> applyRequest(requestLanding, value));
      Function1 mapData = value -> mapLanding(this, (CardFeedResponse) value);
      Single mapped = landing.map(value -> applyMapper(mapData, value));
      return mapped;
   }

   public static CardFeedData applyMapper(Function1 function, Object value) {
      return (CardFeedData)function.invoke(value);
   }

   public static SingleSource applyRequest(Function1 function, Object value) {
      return (SingleSource)function.invoke(value);
   }

   public static CardFeedData mapLanding(BrowseLandingRepository repository, CardFeedResponse response) {
      return repository.mapper.toCardFeed(response);
   }

   public static SingleSource fetchLanding(BrowseLandingRepository repository, String key) {
      return repository.api.browseLanding(key);
   }
}
