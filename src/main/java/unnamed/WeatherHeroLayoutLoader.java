package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse;
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class WeatherHeroLayoutLoader
extends HeroRepositoryBase {
  public final EntityLayoutApi api;
  public final WeatherItemsMapper layoutMapper;

  public WeatherHeroLayoutLoader(EntityLayoutApi api, WeatherItemsMapper layoutMapper) {
    super();
    this.api = api;
    this.layoutMapper = layoutMapper;
  }

  @Override
  public Single loadLayout(String layoutId) {
    Single single = EntityLayoutApi.getLayout$default(this.api, layoutId, null, null, null, 14, null);
    Function1 toPair = response -> toResponsePair(this, (EntityLayoutResponse) response);
    Single pairSingle = single.map(response -> applyPairMapper(toPair, response));
    Function1 toLayoutSource = pair -> mapToLayout((Pair) pair);
    Single single2 = pairSingle.flatMap(pair -> applySingleSourceMapper(toLayoutSource, pair));
    return single2;
  }

  public static SingleSource applySingleSourceMapper(Function1 function, Object object) {
    return (SingleSource)function.invoke(object);
  }

  public static LayoutModel toLayout(Pair pair, WeatherHeroNativeItems items) {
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
    return PairFactory.of(response, loader.layoutMapper.map(WeatherLayoutConverter.toItemsRequest(response)));
  }

  public static final LayoutModel buildLayout(Pair pair, WeatherHeroNativeItems items) {
    return WeatherLayoutConverter.toLayoutModel(((EntityLayoutResponse)pair.getFirst()).getLayout(), items);
  }

  public static final LayoutModel applyLayoutMapper(Function1 function, Object object) {
    return (LayoutModel)function.invoke(object);
  }
}
