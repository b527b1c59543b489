/*
 * Loads a weather hero layout in dependent steps: it fetches the entity layout by id, uses that
 * response to request weather items, and then combines the layout with the items into a Layout
 * model. The response and the pending items request travel together as a Pair, so the final
 * mapping can still reach the original layout. The static apply helpers only invoke a function and
 * cast its result for the RxJava operators.
 */
package unnamed;

import com.evtetec.abcnews.home.weather.repository.FetchWeatherRepository;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse;
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class WeatherHeroLayoutLoader
extends HeroRepositoryBase {
  public final EntityLayoutApi api;
  public final FetchWeatherRepository layoutMapper;

  public WeatherHeroLayoutLoader(EntityLayoutApi api, FetchWeatherRepository layoutMapper) {
    super();
    this.api = api;
    this.layoutMapper = layoutMapper;
  }

  @Override
  public Single fetchLayout(String layoutId) {
    Single single = this.api.layout(layoutId, null, null, MapsKt.emptyMap());
    Function1 toPair = response -> toResponsePair(this, (EntityLayoutResponse) response);
    Single pairSingle = single.map(response -> applyPairMapper(toPair, response));
    Function1 toLayoutSource = pair -> mapToLayout((Pair) pair);
    // flatMap waits for the weather Single stored as the pair's second element, so the weather
    // request is made only after the layout response arrives, and an error in either step fails
    // the returned Single.
    Single single2 = pairSingle.flatMap(pair -> applySingleSourceMapper(toLayoutSource, pair));
    return single2;
  }

  public static SingleSource applySingleSourceMapper(Function1 function, Object object) {
    return (SingleSource)function.invoke(object);
  }

  public static Layout toLayout(Pair pair, WeatherHeroNativeItems items) {
    return buildLayout(pair, items);
  }

  public static SingleSource mapToLayout(Pair pair) {
    Single itemsSingle = (Single)pair.getSecond();
    Function1 function = items -> toLayout(pair, (WeatherHeroNativeItems) items);
    return itemsSingle.map(items -> applyLayoutMapper(function, items));
  }

  public static Pair applyPairMapper(Function1 function, Object object) {
    return (Pair)function.invoke(object);
  }

  public static Pair toResponsePair(WeatherHeroLayoutLoader loader, EntityLayoutResponse response) {
    return PairFactory.of(response, loader.layoutMapper.fetchWeather(WeatherLayoutConverter.toItemsRequest(response)));
  }

  public static final Layout buildLayout(Pair pair, WeatherHeroNativeItems items) {
    return WeatherLayoutConverter.toLayoutModel(((EntityLayoutResponse)pair.getFirst()).getLayout(), items);
  }

  public static final Layout applyLayoutMapper(Function1 function, Object object) {
    return (Layout)function.invoke(object);
  }
}
