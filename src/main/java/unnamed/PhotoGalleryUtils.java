/*
 * Builds the parts of the photo gallery data path. createPhotoFetcher returns a function from a
 * photo id to a Single: it calls the session token's gallery API, then passes that result, as a
 * String, to ImageGalleryApi.photo. fetchPhoto runs such a fetcher and wraps each PhotoResponse in
 * a PhotoResultAdapter. createPhotoSource gives EntitySourceFactory the fetch step, the Photo to
 * ImageAsset mapping, a Theme, two checks that always yield true, the photo list extractor and an
 * identity mapping. The static helpers are the bodies of those lambdas.
 */
package unnamed;

import com.evtetec.api.unison.ImageGalleryApi;
import com.evtetec.api.unison.raw.Associated;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.api.unison.raw.PhotoResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PhotoGalleryUtils {

    public final Theme createBackoff() {
        // The lambda takes ImageAsset.getId as the value LruStore derives from each asset.
        return new LruStore(500, given0 -> getAssetId((ImageAsset) given0));
    }

    public final CacheStore3 createCachedSource(MessageStream messageStream, MessageStream messageStream2, SettingsRepository2 settingsRepository2, DependencyFour dependencyFour) {
        return new CachedSourceRepository(messageStream, messageStream2, settingsRepository2, dependencyFour);
    }

    public final ImageGalleryApi getImageGalleryApi(RetrofitClient retrofitClient) {
        // Delegates to the client's createService and casts the result to the gallery API type.
        return (ImageGalleryApi) retrofitClient.createService(ImageGalleryApi.class);
    }

    public final CacheStore3 createNetworkSource(MessageStream messageStream, MessageStream messageStream2, SettingsRepository2 settingsRepository2, DependencyFour dependencyFour) {
        return new NetworkSourceRepository(messageStream, messageStream2, settingsRepository2, dependencyFour);
    }

    public final MessageStream createPhotoSource(Theme theme, CompletableRegistry registry, Function1 function1) {
        // EntitySourceFactory.create takes its arguments in this order: fetch by id, Photo to
        // ImageAsset, the Theme, the per-id true check, the argument-free true check, Associated
        // to photo list, the registry, then identity on ImageAsset.
        return EntitySourceFactory.create(given0 -> fetchPhoto(function1, (String) given0), given0 -> toEntity((Photo) given0), theme,
                given0 -> createTrueSingleFor((String) given0), PhotoGalleryUtils::createTrueSingle, given0 -> getPhotoList((Associated) given0), registry,
                given0 -> identity((ImageAsset) given0));
    }

    /**
     * The function1 result is cast to Single without a check, so the fetcher must emit
     * PhotoResponse values for the mapping below to succeed.
     */
    public static Single fetchPhoto(Function1 function1, String str) {
        Single single = (Single) function1.invoke(str);
        Function1 resultMapper = given0 -> delegateToPhotoResult((PhotoResponse) given0);
        return single.map(o -> invokeToResult(resultMapper, o));
    }

    public final Function1 createPhotoFetcher(final SessionToken sessionToken, final ImageGalleryApi imageGalleryApi) {
        return given0 -> fetchPhotoById(sessionToken, imageGalleryApi, (String) given0);
    }

    /**
     * Two lookups run in sequence: the session's gallery API first, then its emitted value is cast
     * to String and passed to imageGalleryApi.photo, whose Single becomes the result.
     */
    public static Single fetchPhotoById(SessionToken sessionToken, final ImageGalleryApi imageGalleryApi, String str) {
        Single photo = sessionToken.getGalleryApi().photo(str);
        Function1 sourceMapper = given0 -> delegateRequestPhoto(imageGalleryApi, (String) given0);
        return photo.flatMap(o -> invokeToSource(sourceMapper, o));
    }

    public static List getPhotoList(Associated associated) {
        return associated.getPhotos();
    }

    /**
     * Ignores all context and always emits TRUE.
     */
    public static Single createTrueSingle() {
        return Single.just(Boolean.TRUE);
    }

    public static String getAssetId(ImageAsset imageAsset) {
        return imageAsset.getId();
    }

    public static SingleSource delegateRequestPhoto(ImageGalleryApi imageGalleryApi, String str) {
        return requestPhoto(imageGalleryApi, str);
    }

    public static ImageAsset identity(ImageAsset imageAsset) {
        return imageAsset;
    }

    public static AssociatedEntity delegateToPhotoResult(PhotoResponse photoResponse) {
        return toPhotoResult(photoResponse);
    }

    public static ImageAsset toEntity(Photo photo) {
        return ImageAssetMappers.fromPhoto(photo);
    }

    /**
     * Like createTrueSingle but takes an id so it fits a one-argument function; the id is ignored.
     */
    public static Single createTrueSingleFor(String str) {
        return Single.just(Boolean.TRUE);
    }

    public static final AssociatedEntity toPhotoResult(PhotoResponse photoResponse) {
        return new PhotoResultAdapter(photoResponse);
    }

    /**
     * Unchecked cast: a mapper returning anything other than an AssociatedEntity fails with
     * ClassCastException here.
     */
    public static final AssociatedEntity invokeToResult(Function1 function1, Object obj) {
        return (AssociatedEntity) function1.invoke(obj);
    }

    public static final SingleSource requestPhoto(ImageGalleryApi imageGalleryApi, String str) {
        return imageGalleryApi.photo(str);
    }

    public static final SingleSource invokeToSource(Function1 function1, Object obj) {
        return (SingleSource) function1.invoke(obj);
    }
}
