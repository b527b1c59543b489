/*
 * Converts gallery UI actions into action events: a share becomes share content, a scroll becomes
 * an empty event, and a deeplink becomes an open-deeplink event.
 */
package unnamed;

import android.net.Uri;

public final class RequestMapper implements EventMapper3 {
   @Override
   public Event2 map(UiAction action, EventPayload2 source, EventPayload2 destination) {
      // Any action that is not a GalleryAction fails here with a ClassCastException.
      return this.mapRequest((GalleryAction)action, source, destination);
   }

   public ActionEvent2 mapRequest(GalleryAction request, EventPayload2 casSource, EventPayload2 casDestination) {
      if (request instanceof GalleryAction.Share) {
         GalleryAction.Share share = (GalleryAction.Share)request;
         String shareContent = share.getShareContent();
         String title = share.getTitle();
         // Only the title and content are set; the two trailing ShareData fields are passed as
         // null.
         ShareData shareData = new ShareData(title, shareContent, null, null);
         String galleryId = share.getGalleryId();
         return new ActionEvent2.ShareContent(shareData, galleryId);
      } else if (request instanceof GalleryAction.Scroll) {
         return ActionEvent2.Empty2.instance;
      } else if (request instanceof GalleryAction.OpenDeeplink) {
         Uri uri = ((GalleryAction.OpenDeeplink)request).getUri();
         return new ActionEvent2.OpenDeeplink(uri);
      } else {
         // Any other GalleryAction subtype yields null, which callers must handle.
         return null;
      }
   }
}
