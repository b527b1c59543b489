package unnamed;

import io.reactivex.Single;

import java.util.Map;

public final class PlaybackInfoLoader implements AdsLoader2 {

  @Override
  public Single<AdParams> loadParams(final MediaItem2 container, final AuthorizationPayload authToken) {
    // Any stream type other than LIVE is reported as "vod".
    final String channelType = container.getStreamType() == ContentType7.LIVE ? "live" : "vod";
    final ChannelInfo channel = container.getChannel();
    final String channelName = channel != null ? channel.getName() : null;
    authToken.getToken();
    final AdTagConfig adTagConfig = container.getAdTagConfig();
    final Map parameters = adTagConfig != null ? adTagConfig.getParameters() : null;
    // A missing config or missing parameters falls back to l7f.j(), as do the targeting parameters
    // below.
    final Map adTagParameters = parameters == null ? l7f.j() : parameters;
    final AdTagConfig targetingConfig = container.getAdTagConfig();
    final Map targetingParameters = targetingConfig != null ? targetingConfig.getTargetingParameters() : null;
    final Map adTagTargetingParameters = targetingParameters == null ? l7f.j() : targetingParameters;
    // AdParams is built from positional arguments, so moving any value changes which field it
    // fills.
    return Single.just(
        new AdParams(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, channelType, null, null, null, channelName, null, null, null, null,
            null, null, adTagParameters, adTagTargetingParameters, null, true,
            2147352575, 5111, null));
  }
}
