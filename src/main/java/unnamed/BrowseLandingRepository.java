/*
 * Chains two asynchronous steps into one Single. The key emitted by the provider's fetchBrowse is
 * passed to api.browseLanding, and the CardFeedResponse that comes back goes through
 * mapper.toCardFeed. The static helpers hold the lambda bodies and take the repository as an
 * explicit argument. An error from either step ends the returned Single with that error.
 */
package unnamed;

import com.evtetec.api.unison.BrowseLandingApi;
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Loads the browse landing feed with a key from the config provider and maps it to BrowseLandingData.
 */
public final class BrowseLandingRepository implements BrowseSource {
   public final BrowseLandingApi api;
   public final CardFeedMapper mapper;
   public final ContentApi provider;

   public BrowseLandingRepository(BrowseLandingApi api, CardFeedMapper mapper, ContentApi provider) {
      super();
      this.api = api;
      this.mapper = mapper;
      this.provider = provider;
   }

   @Override
   public Single load() {
      Single key = this.provider.fetchBrowse();
      Function1 requestLanding = value -> fetchLanding(this, (String) value);
      // flatMap makes the landing request start only after the key Single emits, and the request's
      // Single takes the key's place in the chain.
      Single landing = key.flatMap(value -> applyRequest(requestLanding, value));
      Function1 mapData = value -> mapLanding(this, (CardFeedResponse) value);
      Single mapped = landing.map(value -> applyMapper(mapData, value));
      return mapped;
   }

   /**
    * The cast fails with ClassCastException if the mapping function returns anything other than
    * BrowseLandingData.
    */
   public static BrowseLandingData applyMapper(Function1 function, Object value) {
      return (BrowseLandingData)function.invoke(value);
   }

   public static SingleSource applyRequest(Function1 function, Object value) {
      return (SingleSource)function.invoke(value);
   }

   public static BrowseLandingData mapLanding(BrowseLandingRepository repository, CardFeedResponse response) {
      return repository.mapper.toCardFeed(response);
   }

   public static SingleSource fetchLanding(BrowseLandingRepository repository, String key) {
      return repository.api.browseLanding(key);
   }
}
