/*
 * Gets an ItemLoader from FeedModule.provideWatchScheduleLoader for the given API and layout,
 * routed through Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

import com.evtetec.api.unison.watchschedule.WatchScheduleApi;

public abstract class WatchScheduleFetcher implements Factory2 {
    public static ItemLoader fetchWatchSchedule(FeedModule module, WatchScheduleApi api, LayoutSpec layoutSpec) {
        return Preconditions3.checkNotNullFromProvides(module.provideWatchScheduleLoader(api, layoutSpec));
    }
}
