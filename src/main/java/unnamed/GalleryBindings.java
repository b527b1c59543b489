/*
 * Provides the parts of an image gallery screen: values read from its launch Bundle, a default
 * loaded state, the first load intent, telemetry builders and the couriers backed by them, event
 * subjects and a share handler. Content id and type are required extras, while position and
 * recirculation have defaults.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function1;

public final class GalleryBindings extends ModuleComponent implements ViewModelObserver {
    public static ImageGalleryIntent fromContext(ConfigEvent configEvent) {
        return ImageGalleryIntent.Scroll.INSTANCE;
    }

    public static ImageGalleryIntent mapEvent(Function1 function1, Object obj) {
        return (ImageGalleryIntent) function1.invoke(obj);
    }

    /**
     * Every ConfigEvent observed on the bus maps to the same Scroll intent, whatever its content.
     */
    public final Observable observeContent(EventBus eventBus) {
        Observable observable = eventBus.observe(ConfigEvent.class);
        Function1 function1 = obj -> fromContext((ConfigEvent) obj);
        return observable.map(obj -> mapEvent(function1, obj));
    }

    /**
     * When CONTENT_ID is absent, Preconditions6.fail is called and null is returned if that call
     * returns; getContentType treats TYPE the same way.
     */
    public final String requireContentId(Bundle bundle) {
        String string = bundle.getString("CONTENT_ID");
        if (string != null) {
            return string;
        }
        Preconditions6.fail("Missing attribute: CONTENT_ID");
        return null;
    }

    public final GalleryScreenState newDefaultState(String contentId, String contentType) {
        // Starts Loaded with no items, the given id and type, not bookmarked and not processing.
        return new GalleryScreenState(new GalleryViewState.Loaded(CollectionsKt.emptyList(), true, 0, null, false, contentId, contentType, BookmarkState2.NOT_BOOKMARKED, null, null, ProcessingState.NOT_PROCESSING, false, false, null, null, false, false, false, 252688, null));
    }

    public final boolean isRecirculationEnabled(Bundle bundle) {
        return bundle.getBoolean("ENABLE_RECIRCULATION", false);
    }

    public final ImageGalleryContext.Builder newFeatureBuilder() {
        return new ImageGalleryContext.Builder();
    }

    public final Courier withFeatureContext(Courier courier, DefaultFeatureContext.Builder builder) {
        // build() runs only when the wrapped function is invoked, so builder changes made after
        // this call are still seen.
        return new LazyValue(courier, new BuildFeatureContextFunction(builder));
    }

    public final Courier withGalleryContext(Courier courier, ImageGalleryContext.Builder builder) {
        return new LazyValue(courier, new BuildGalleryContextFunction(builder));
    }

    public final DefaultFeatureContext.Builder newFeatureContextBuilder(String contentId) {
        return new DefaultFeatureContext.Builder().setContentType("gallery").setPageName("gallery").setContentId(contentId);
    }

    public final ImageGalleryIntent createGalleryItem(String contentId, String contentType, int initialPosition) {
        // Only the exact type "photo" loads a single Photo route; any other type loads a Gallery
        // route at initialPosition, e.g. ("abc", "gallery", 3) gives Gallery("abc", 3).
        return ObjectEquality.areEqual(contentType, "photo") ? new ImageGalleryIntent.LoadItem(new MediaRoute.Photo(contentId)) : new ImageGalleryIntent.LoadItem(new MediaRoute.Gallery(contentId, initialPosition));
    }

    public final int getInitialPhotoPosition(Bundle bundle) {
        // Defaults to 0 when the extra is missing; recirculation likewise defaults to off.
        return bundle.getInt("INITIAL_PHOTO_POSITION", 0);
    }

    public final PublishSubject photoSubject() {
        // Each call creates a new subject, so callers that need a shared stream must keep the one
        // returned.
        return PublishSubject.create();
    }

    public final PublishSubject recirculationSubject() {
        return PublishSubject.create();
    }

    public final GalleryShareHandler createShareHandler(ActivityHelper activityFinisher, ResourceStrings resourceStrings, ShareApplicationData shareApplicationData, Courier courier) {
        return new GalleryShareHandler(activityFinisher, shareApplicationData, courier);
    }

    public final String getContentType(Bundle bundle) {
        String string = bundle.getString("TYPE");
        if (string != null) {
            return string;
        }
        Preconditions6.fail("Missing attribute: TYPE");
        return null;
    }
}
