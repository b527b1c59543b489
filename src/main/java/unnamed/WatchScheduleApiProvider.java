/*
 * Creates the WatchScheduleApi service from the given Retrofit client after a null check, then
 * casts the untyped result to that interface.
 */
package unnamed;

import com.evtetec.api.unison.watchschedule.WatchScheduleApi;

public final class WatchScheduleApiProvider {
    public final WatchScheduleApi provideWatchScheduleApi(RetrofitClient retrofitClient) {
        retrofitClient.getClass();
        Object createService = retrofitClient.createService(WatchScheduleApi.class);
        return (WatchScheduleApi) createService;
    }
}
