package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evtetec.gallery.ImageGalleryActivity;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The gallery screen's members injector: binds its MVI cycle over ImageGalleryPresenter before
 * onCreate creates the content, as BootstrapActivityInjector does for the splash. The screen's
 * module GalleryBindings reads the opened item from the intent (CONTENT_ID, TYPE,
 * INITIAL_PHOTO_POSITION, ENABLE_RECIRCULATION) and gives the first state, the screen's courier and
 * its share handler; MediaRepository loads the item from the media source, GalleryStateReducer folds
 * its actions into the state and RequestMapper maps them to the side effects the share handler takes.
 * The cycle's first intent opens the item.
 */
public final class ImageGalleryActivityInjector implements AndroidInjector<ImageGalleryActivity> {
    public static final String TAG = "ImageGalleryActivity";

    public final CacheStore3 media;
    public final Courier courier;
    public final Moshi moshi;
    public final AnalyticsLogger2 breadCrumber;

    public ImageGalleryActivityInjector(CacheStore3 media, Courier courier, Moshi moshi, AnalyticsLogger2 breadCrumber) {
        this.media = media;
        this.courier = courier;
        this.moshi = moshi;
        this.breadCrumber = breadCrumber;
    }

    @Override
    public void inject(ImageGalleryActivity activity) {
        GalleryBindings module = new GalleryBindings();
        Bundle extras = activity.getIntent().getExtras();
        String contentId = module.requireContentId(extras);
        String contentType = module.getContentType(extras);
        DefaultFeatureContext.Builder page = module.newFeatureContextBuilder(contentId);
        Courier screenCourier = module.withGalleryContext(module.withFeatureContext(courier, page), module.newFeatureBuilder());
        // The pager's pages and the grid sheet's cells, each with its own delegate.
        ClassMap pages = new ClassMap(Arrays.asList(new MediaTracker()));
        ClassMap cells = new ClassMap(Arrays.asList(new GalleryItemType()));
        MediaRepository repository = new MediaRepository(media, new TrackerFactory(pages), new CompletableStub(), moshi,
                screenCourier, page, new DefaultLocalStore(),
                new ViewerConfig(ResourceIds2.error_view_primary_text, ResourceIds2.error_view_secondary_text, true));
        MviViewModel viewModel = new MviViewModel(repository, new GalleryStateReducer(screenCourier, new GalleryTracking.Builder()),
                module.newDefaultState(contentId, contentType), new RequestMapper(), ImageGalleryActivityInjector::logError,
                breadCrumber, null, 64, null) {
        };
        ResourceStrings strings = new ResourceStrings(activity);
        // No bookmark store is in the build (the media source offers no bookmarking): the bookmark
        // item stays hidden and no bookmark message is shown.
        ImageGalleryPresenter presenter = new ImageGalleryPresenter(
                new ModuleListAdapter(pages, PublishSubject.create(), null),
                new ModuleListAdapter(cells, PublishSubject.create(), null), cells,
                strings, new DrawableProvider(activity), new DrawableProvider(activity), new MenuItemBinder(activity), new ViewBinder(activity),
                activity.getSupportFragmentManager(), module.photoSubject(), new ActivityFinisher(activity), TAG + ".info",
                module.isRecirculationEnabled(extras), new Analytics(activity), () -> false, UiEffect.EmptyEffect.INSTANCE,
                screenCourier, activity.getSavedStateRegistry(), ImageGalleryActivityInjector::logError);
        MviCycle cycle = module.provideMviCycle(module.createRepository(presenter), viewModel, new MviCycleOptions(),
                module.createShareHandler(new ActivityHelper(activity), strings, new ShareApplicationData(null, null), screenCourier),
                breadCrumber);
        Observable open = Observable.just(module.createGalleryItem(contentId, contentType, module.getInitialPhotoPosition(extras)));
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, ImageGalleryActivityInjector::logError,
                ImageGalleryActivityInjector::logError, Arrays.asList(open, module.observeContent(module.getScope())));
        StateHandler noState = new StateHandler() {
            @Override
            public Bundle saveState() {
                return new Bundle();
            }

            @Override
            public void restoreState(Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(presenter, noState, cycleObserver, module.getVisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        SystemEventRelay relay = new SystemEventRelay();
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "gallery screen cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }

    public static final class Factory implements AndroidInjector.Factory<ImageGalleryActivity> {
        public final ImageGalleryActivityInjector injector;

        public Factory(ImageGalleryActivityInjector injector) {
            this.injector = injector;
        }

        @Override
        public AndroidInjector<ImageGalleryActivity> create(ImageGalleryActivity activity) {
            return injector;
        }
    }
}
