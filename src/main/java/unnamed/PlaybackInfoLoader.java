/*
 * Builds ad parameters from a media item: a live or vod type, the channel name, and the ad tag and
 * targeting maps. They are delivered as an already-filled Single.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Map;

public final class PlaybackInfoLoader implements AdsLoader2 {

  @Override
  public Single<AdParams> loadParams(final MediaItem2 container, final AuthorizationPayload authToken) {
    // Any type other than LIVE, including a null type, yields vod.
    final String channelType = container.getContentType() == ContentType7.LIVE ? "live" : "vod";
    final ChannelInfo channel = container.getChannel();
    final String channelName = channel != null ? channel.getName() : null;
    // Throws NullPointerException for a null token before any result is built; the token's value
    // is not otherwise read.
    authToken.getClass();
    final AdTagConfig adTagConfig = container.getAdTagConfig();
    final Map parameters = adTagConfig != null ? adTagConfig.getParameters() : null;
    // A missing config or missing parameters falls back to an empty map, as do the targeting parameters
    // below.
    final Map adTagParameters = parameters == null ? java.util.Collections.emptyMap() : parameters;
    final AdTagConfig targetingConfig = container.getAdTagConfig();
    final Map targetingParameters = targetingConfig != null ? targetingConfig.getTargetingParameters() : null;
    final Map adTagTargetingParameters = targetingParameters == null ? java.util.Collections.emptyMap() : targetingParameters;
    // The last argument is always true.
    return Single.just(
        new AdParams(channelType, channelName, adTagParameters, adTagTargetingParameters, true));
  }
}
