/*
 * Builds a DetailState from the component's id and the dependency's error sink, together with the
 * Android main-thread scheduler and SchedulerProvider.io().
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DetailStateMapper {
    public final DetailState map(AppComponent3 appComponent3, Dependency2 dependency2) {
        appComponent3.getClass();
        dependency2.getClass();
        return new DetailState(appComponent3.getId(), dependency2.getErrorSink(), AndroidSchedulers.mainThread(), SchedulerProvider.io());
    }
}
