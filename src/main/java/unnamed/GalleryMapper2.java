/*
 * Maps a raw GalleryContent and an optional ContentAuthorization into a GalleryModel. Entity IDs
 * become ImageAsset cache keys, and metering is attached only when the authorization carries it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.ContentMetering;
import com.evtetec.api.unison.raw.Entity;
import com.evtetec.api.unison.raw.GalleryContent;

import java.util.ArrayList;
import java.util.List;

public abstract class GalleryMapper2 {
    public static final GalleryModel toGalleryItem(GalleryContent raw, ContentAuthorization auth) {
        ArrayList arrayList;
        List list;
        raw.getClass();
        String id = raw.getId();
        String cover = raw.getCover().getUrl();
        String title = raw.getTitle();
        List entities = raw.getEntities();
        // A null entity list becomes an empty list, so GalleryModel never receives null for it
        // here. Each entity yields one ImageAsset key with its ID.
        if (entities != null) {
            List<Entity> list2 = entities;
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
            for (Entity entity : list2) {
                arrayList.add(new ComponentContent.CacheKeyPair(ImageAsset.class, entity.getId()));
            }
        } else {
            arrayList = null;
        }
        if (arrayList == null) {
            list = CollectionsKt.emptyList();
        } else {
            list = arrayList;
        }
        ArticleMetadata metadata = TimeConverter.toArticleMetadata(raw.getMetadata());
        Metering metering = null;
        // Metering stays null unless both auth and its metering are present.
        if (auth != null) {
            ContentMetering contentMetering = auth.getMetering();
            if (contentMetering != null) {
                metering = new Metering(contentMetering.getRemaining(), contentMetering.isMetered());
            }
        }
        return new GalleryModel(id, cover, title, list, metadata, metering);
    }

    /**
     * Bit 0 of i forces the authorization to null: i=1 ignores the passed value, while i=0 keeps
     * it. obj is not read.
     */
    public static GalleryModel toGalleryItemWithDefaults(GalleryContent galleryContent, ContentAuthorization contentAuthorization, int i, Object obj) {
        if ((i & 1) != 0) {
            contentAuthorization = null;
        }
        return toGalleryItem(galleryContent, contentAuthorization);
    }
}
