/*
 * Wraps a MediaItem4 as card data, deriving a String id and an IdContentType from it once in the
 * constructor; equality and hashing rest on the entity alone.
 */
package unnamed;

public final class GalleryPhotoCardData implements ContentTypeProvider {

    public final MediaItem4 entity;

    public final String cardId;

    public final ContentType5 contentType;

    public GalleryPhotoCardData(MediaItem4 entity) {

        // EntityFolds.fold gets one function for a MediaItem4.Entry, giving its title, and one for
        // an ImageAsset, giving its id; the result is cast to String.
        this.cardId = (String) EntityFolds.fold(entity, entry -> extractTitle(entry), asset -> extractId(asset));
        this.entity = entity;
        // Must follow the cardId assignment: getId() reads cardId, so running it earlier would
        // give IdContentType a null id.
        this.contentType = new IdContentType(this.getId());
    }

    public static String extractTitle(MediaItem4.Entry entry) {
        return entry.title();
    }

    public static String extractId(ImageAsset asset) {
        return asset.getId();
    }

    public final MediaItem4 getEntity() {
        return this.entity;
    }

    @Override
    public boolean equals(Object other) {

        // Compares only entity, matching hashCode, which also uses only entity; cardId and
        // contentType are derived from entity, so they need no separate check.
        return this == other || (other instanceof GalleryPhotoCardData) 
            && (ObjectEquality.areEqual(this.entity, ((GalleryPhotoCardData) other).entity));
    }

    @Override
    public ContentType5 getContentType() {

        return this.contentType;
    }

    @Override
    public String getId() {

        return this.cardId;
    }

    @Override
    public int hashCode() {

        return this.entity.hashCode();
    }

    @Override
    public String toString() {

        return "GalleryPhotoCardData(entity=" + this.entity + ")";
    }
}
