/*
 * Builds a data item by wrapping a media item in card data and pairing it with the MediaTracker
 * fetched from the class map.
 */
package unnamed;

public final class TrackerFactory {
   public final ClassMap profileSource;

   public TrackerFactory(ClassMap profileSource) {
      this.profileSource = profileSource;
   }

   public final PinwheelDataItem createTracker(MediaItem4 item) {
      GalleryPhotoCardData cardData = new GalleryPhotoCardData(item);
      DelegateAdapter service = this.profileSource.getDelegate(MediaTracker.class);
      return new PinwheelDataItem(cardData, (MediaTracker)service);
   }
}
