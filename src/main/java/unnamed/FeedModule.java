package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.watchschedule.WatchScheduleApi;

/**
 * The feed module its factories call: the component feed's repository, the watch schedule's
 * loader and the weighted page selector for a key.
 */
public interface FeedModule {
    FeedRepository createFeedRepository(ComponentFeedApi componentFeedApi, CompletableRegistry completableRegistry, AppComponent3 appComponent3);

    ItemLoader provideWatchScheduleLoader(WatchScheduleApi api, LayoutSpec layoutSpec);

    CachedPageSource.WeightedSelector provideSelector(ProviderKey key);
}
