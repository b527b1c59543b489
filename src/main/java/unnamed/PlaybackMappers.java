/*
 * Converts playback domain objects into player-side values: a media item into MediaData, a stream
 * provider into a StreamStatus, and an authorization payload into a Token2. Every method is static
 * and keeps no state.
 */
package unnamed;

import java.util.Map;

public abstract class PlaybackMappers {
   public static final MediaData toMediaData(MediaItem2 item) {
      item.getClass();
      SourceLocation contentLocator = item.getSource().getLocation();
      String id = item.getId();
      ChannelInfo networkInfo = item.getChannel();
      // The channel supplies two values: its name becomes the network and its id becomes the
      // affiliate. An item with no channel leaves both null.
      String network = networkInfo != null ? networkInfo.getName() : null;
      ChannelInfo affiliateInfo = item.getChannel();
      String affiliate = affiliateInfo != null ? affiliateInfo.getId() : null;
      // Only LIVE content maps to a live stream; any other content type, including null, maps to
      // VOD.
      StreamType streamType = item.getContentType() == ContentType7.LIVE ? StreamType.LIVE : StreamType.VOD;
      item.getDescription();
      MediaSourceInfo2 sourceInfo = item.getFallbackSource();
      // With no fallback source the fallback locator is null, and the last two MediaData arguments
      // are always null here.
      SourceLocation fallbackContent = sourceInfo != null ? sourceInfo.getLocation() : null;
      return new MediaData(contentLocator, fallbackContent, id, streamType, network, affiliate, null, null);
   }

   public static final StreamStatus toStatus(StreamProvider2 provider) {
      provider.getClass();
      // Providers are matched by equality against each singleton. Both None and Unknown map to
      // NoneStatus, and a custom provider keeps its value in a CustomStatus.
      if (ObjectEquality.areEqual(provider, StreamProvider2.NoneProvider.INSTANCE)) {
         return StreamStatus.NoneStatus.INSTANCE;
      } else if (ObjectEquality.areEqual(provider, StreamProvider2.DssProvider.INSTANCE)) {
         return StreamStatus.DssStatus.INSTANCE;
      } else if (ObjectEquality.areEqual(provider, StreamProvider2.ImaSessionProvider.INSTANCE)) {
         return StreamStatus.ImaStatus.INSTANCE;
      } else if (ObjectEquality.areEqual(provider, StreamProvider2.ShieldProvider.INSTANCE)) {
         return StreamStatus.ShieldStatus.INSTANCE;
      } else if (ObjectEquality.areEqual(provider, StreamProvider2.UnknownProvider.INSTANCE)) {
         return StreamStatus.NoneStatus.INSTANCE;
      } else if (ObjectEquality.areEqual(provider, StreamProvider2.PboProvider.INSTANCE)) {
         return StreamStatus.PboStatus.INSTANCE;
      } else if (provider instanceof StreamProvider2.CustomProvider) {
         return new StreamStatus.CustomStatus(((StreamProvider2.CustomProvider) provider).getValue());
      } else {
         Unreachable.noBranchMatched();
         return null;
      }
   }

   public static final Token2 toToken(AuthorizationPayload payload) {
      payload.getClass();
      Map userInfo = payload.getUserInfo();
      String fallback = null;
      Object tokenValue;
      // Each userInfo lookup gives null when the map is null, when the key is absent, or when the
      // value is not a String.
      if (userInfo != null) {
         tokenValue = userInfo.get("token");
      } else {
         tokenValue = null;
      }
      String token = tokenValue instanceof String ? (String) tokenValue : null;

      Map typeInfo = payload.getUserInfo();
      Object tokenTypeValue;
      if (typeInfo != null) {
         tokenTypeValue = typeInfo.get("tokenType");
      } else {
         tokenTypeValue = null;
      }
      String tokenType = tokenTypeValue instanceof String ? (String) tokenTypeValue : null;

      Map resourceInfo = payload.getUserInfo();
      Object resourceValue;
      if (resourceInfo != null) {
         resourceValue = resourceInfo.get("resource");
      } else {
         resourceValue = null;
      }
      String resource = resourceValue instanceof String ? (String) resourceValue : null;

      payload.getAuthenticatedProvider();
      Map requestorInfo = payload.getUserInfo();
      Object requestorValue;
      if (requestorInfo != null) {
         requestorValue = requestorInfo.get("requestor");
      } else {
         requestorValue = null;
      }
      String requestor = requestorValue instanceof String ? (String) requestorValue : fallback;
      // Example: userInfo {token=t, tokenType=5} gives token t with a null type, resource and
      // requestor. The fourth Token2 argument is always null.
      return new Token2(token, tokenType, resource, null, requestor);
   }
}
