/*
 * Keeps one loader per FlowType and turns its media-item request into a Single that maps any
 * failure to a MediaException. An empty result list also fails. A loader must be registered with
 * registerLoader before fetchMediaItems is called for that type. The optional callback hears
 * onRequested first, then either onResult with the first item or onError.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.media.common.error.MediaException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CacheStore2 {
    /**
     * Keyed by FlowType and kept in insertion order; registering the same type again replaces the
     * earlier loader.
     */
    public final Map loaders = new LinkedHashMap();

    public final void registerLoader(FlowType type, DataSourceLoader loader) {
        // These getClass() calls act as null checks and throw NullPointerException on a null
        // argument.
        type.getClass();
        loader.getClass();
        loaders.put(type, loader);
    }

    public final Single fetchMediaItems(FlowType flowType, ValueMap streamToType, URL url, MediaItemCallback listener) {
        flowType.getClass();
        streamToType.getClass();

        if (listener != null) {
            listener.onRequested(streamToType.getTag());
        }

        final DataSourceLoader loader = (DataSourceLoader) loaders.get(flowType);
        // With no loader, the callback gets onError at once and the returned Single fails without
        // calling any loader.
        if (loader == null) {
            final MediaException exception = ErrorMapper.toMediaException(new Throwable("DataSourceType does not exist, unable to request MediaItem"));
            if (listener != null) {
                listener.onError(exception);
            }
            Single result = Single.error(exception);
            result.getClass();
            return result;
        }

        Function1 validator = items -> validateResults(listener, (List) items);
        Function1 errorHandler = error -> handleError(listener, (Throwable) error);
        Single result = loader.loadMediaItems(streamToType, url, listener)
                .map(it -> applyValidator(validator, it))
                .onErrorResumeNext(error -> applyErrorHandler(errorHandler, error));
        result.getClass();
        return result;
    }

    public static List validateResults(MediaItemCallback listener, List resultsList) {
        resultsList.getClass();
        // An empty list becomes an INVALID_MEDIA error thrown unchecked inside map, so RxJava
        // routes it to onErrorResumeNext and then handleError, which reports it to the callback.
        if (resultsList.isEmpty()) {
            throw sneakyThrow(new MediaException(ErrorCode.INVALID_MEDIA, "MI", "UNK", "000", "No MediaItems were found"));
        }

        if (listener != null) {
            listener.onResult((MediaItem2) CollectionsKt.first(resultsList));
        }

        return resultsList;
    }

    public static List applyValidator(Function1 function1, Object obj) {
        obj.getClass();
        return (List) function1.invoke(obj);
    }

    public static SingleSource handleError(MediaItemCallback listener, Throwable it) {
        it.getClass();
        final MediaException exception = ErrorMapper.toMediaException(it);
        if (listener != null) {
            listener.onError(exception);
        }
        return Single.error(exception);
    }

    public static SingleSource applyErrorHandler(Function1 function1, Object obj) {
        obj.getClass();
        return (SingleSource) function1.invoke(obj);
    }

    // Throws the checked MediaException unwrapped, as the Kotlin original did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
