/*
 * Builds the parts of a cached gallery repository and wires them together in createPipeline.
 * createCache and fetcher make two of its inputs: a cache keyed by gallery id, and a loader. The
 * loader first calls the session token's gallery API and then flat-maps that result into a request
 * on the supplied ImageGalleryApi. Each response is wrapped as an AssociatedEntity. Its content
 * becomes GalleryData, and its associated part supplies the items. The caller also supplies a
 * registry for requests in flight.
 */
package unnamed;

import com.evtetec.api.unison.ImageGalleryApi;
import com.evtetec.api.unison.raw.Associated;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GalleryMapper {

    public final IntelliCache createCache() {
        // Passes LruIntelliCache the number 100 and a key function that reads each GalleryData's
        // id.
        return new LruIntelliCache(100, item -> idOf((GalleryData) item));
    }

    public final Function1 fetcher(SessionToken token, ImageGalleryApi galleryApi) {
        return galleryId -> fetchGalleryContent(token, galleryApi, (String) galleryId);
    }

    /**
     * Hands RepositoryFactory the loader, the converter, the cache, two checks, the item
     * extractor, the in-flight registry and the copy function. Both checks emit true for every
     * input, so neither ever rejects a gallery.
     */
    public final MessageStream createPipeline(IntelliCache cache, CompletableRegistry inflight, Function1 fetcher) {
        return RepositoryFactory.create(
                galleryId -> loadGallery(fetcher, (String) galleryId),
                content -> toGalleryItem((GalleryContent) content),
                cache,
                galleryId -> ensureValid((String) galleryId),
                GalleryMapper::justTrue,
                associated -> getItems((Associated) associated),
                inflight,
                item -> copyCleared((GalleryData) item));
    }

    public static Single loadGallery(Function1 function1, String galleryId) {
        // The injected fetcher must return a Single; any other result throws ClassCastException
        // here.
        Single single = (Single) function1.invoke(galleryId);
        Function1 adapter = response -> adaptResponse((GalleryResponse) response);
        // Each response is wrapped in a GalleryResponseAdapter, so the repository reads both the
        // associated data and the gallery content through AssociatedEntity.
        Single map = single.map(response -> applyMapper(adapter, response));
        map.getClass();
        return map;
    }

    public static Single justTrue() {
        Single just = Single.just(Boolean.TRUE);
        just.getClass();
        return just;
    }

    public static List getItems(Associated galleryItem) {
        return galleryItem.getItems();
    }

    /**
     * Ignores the id and always emits true.
     */
    public static Single ensureValid(String galleryId) {
        Single just = Single.just(Boolean.TRUE);
        just.getClass();
        return just;
    }

    public static GalleryData toGalleryItem(GalleryContent galleryItem) {
        return GalleryMapper2.toGalleryItemWithDefaults(galleryItem, null, 1, null);
    }

    public static GalleryData copyCleared(GalleryData galleryItem) {
        // With mask 31, copy keeps the first five properties of the item and sets the sixth to
        // null.
        return GalleryData.copy$default(galleryItem, null, null, null, null, null, null, 31, null);
    }

    /**
     * Chains two requests: the token's gallery API runs first, and whatever it emits is cast to
     * String and sent as an id to the supplied ImageGalleryApi. The Single succeeds only after
     * both finish, and an error from either one fails it.
     */
    public static Single fetchGalleryContent(SessionToken token, ImageGalleryApi galleryApi, String galleryId) {
        Single single = token.getGalleryApi().gallery(galleryId);
        Function1 request = id -> galleryFromApi(galleryApi, (String) id);
        Single flatMap = single.flatMap(id -> applyFlatMapper(request, id));
        flatMap.getClass();
        return flatMap;
    }

    public static String idOf(GalleryData item) {
        return item.getId();
    }

    public static SingleSource galleryFromApi(ImageGalleryApi galleryApi, String galleryId) {
        return requestGallery(galleryApi, galleryId);
    }

    public static AssociatedEntity adaptResponse(GalleryResponse response) {
        return wrapResponse(response);
    }

    public static final AssociatedEntity wrapResponse(GalleryResponse response) {
        return new GalleryResponseAdapter(response);
    }

    public static final AssociatedEntity applyMapper(Function1 function, Object o) {
        return (AssociatedEntity) function.invoke(o);
    }

    public static final SingleSource requestGallery(ImageGalleryApi galleryApi, String galleryId) {
        return galleryApi.gallery(galleryId);
    }

    public static final SingleSource applyFlatMapper(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }
}
