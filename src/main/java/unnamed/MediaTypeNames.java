/*
 * Maps a media kind to a category label.
 */
package unnamed;

public abstract class MediaTypeNames {

   /**
    * AUDIO gives "podcast" and every other kind gives "video". A null kind throws.
    */
   public static final String getCategoryName(MediaKind kind) {
      kind.getClass();
      String name;
      if(kind == MediaKind.AUDIO) {
         name = "podcast";
      } else {
         name = "video";
      }

      return name;
   }
}
