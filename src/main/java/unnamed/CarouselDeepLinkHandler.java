package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CarouselDeepLinkHandler implements DeepLinkHandler {

  @Override
  public ComponentAction2 resolve(ComponentAction intent) {
    intent.getClass();

    String scheme = intent.getUri().getScheme();
    String host = intent.getUri().getHost();

    // A link with a single path segment falls through to null even when the scheme and host match.
    if (ObjectEquality.areEqual(scheme, "cuento") && ObjectEquality.areEqual(host, "carousel") && intent.getUri().getPathSegments().size() > 1) {
      Pair stateChange = PairFactory.of("$" + intent.getUri().getPathSegments().get(0) + ".focusedIndex", intent.getUri().getPathSegments().get(1));
      return new ComponentAction2.PublishFeedComponentsConfigurationContextValues(MapsKt.mapOf(stateChange));
    }

    return null;
  }
}
