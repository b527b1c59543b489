/*
 * Converts a ContentSource2 into profile, media or session request objects, each copying its id
 * and options; the media request also carries a new SortMenuViewDependencies.
 */
package unnamed;

public final class ResultMapper6 {
   public final ProfileRequest toProfileRequest(ContentSource2 request) {
      return new ProfileRequest(request.getId(), request.getOptions());
   }

   public final MediaRequest toMediaRequest(ContentSource2 request) {
      return new MediaRequest(request.getId(), request.getOptions(), new SortMenuViewDependencies(null, null, 3, null));
   }

   public final SessionRequest2 toSessionRequest(ContentSource2 request) {
      return new SessionRequest2(request.getId(), request.getOptions());
   }
}
