/*
 * Provides the parts the search feature is assembled from, each method returning a new or fixed
 * instance. DismissAction is the initial intent and ClearAction the retry intent, and the search
 * store is wrapped in RetryableFlow together with the search metadata. Scroll events come from the
 * event bus, filtered by event class.
 */
package unnamed;

import io.reactivex.Observable;

public final class SearchModule4 extends ModuleComponent implements ObservableModule {
    public final ListAction provideInitialIntent() {
        return ListAction.DismissAction.INSTANCE;
    }

    public final LegacySearchReducer provideReducer() {
        return new LegacySearchReducer();
    }

    public final ResultTransformer2 provideEffectHandler() {
        return new ResultTransformer2();
    }

    public final ListAction provideRetryIntent() {
        return ListAction.ClearAction.INSTANCE;
    }

    public final EventListener4 provideSearchApi(UriHandlerChain unisonService) {
        return new ActionEventHandler(unisonService);
    }

    public final Observable createObservable(EventBus eventBus) {
        return eventBus.observe(ScrollEvent.class);
    }

    public final DefaultFeatureContext provideSearchMetadata() {
        return new DefaultFeatureContext("search", "search", "not applicable", "", null, 16, null);
    }

    /**
     * The incoming store is wrapped rather than returned, so sends made through the result go
     * through RetryableFlow with the given metadata.
     */
    public final Courier decorateStore(Courier store, DefaultFeatureContext metaData) {
        return new RetryableFlow(store, metaData);
    }

    public final StatsCollector provideStatsCollector() {
        return new StatsCollector();
    }

    public final int getVerticalDecorationSpace(DeviceInput deviceInput) {
        // Returns the vertical decoration space dimension in pixels, as resolved by DeviceInput.
        return deviceInput.getDimensionPixelSize(Dimens2.vertical_decoration_space);
    }
}
