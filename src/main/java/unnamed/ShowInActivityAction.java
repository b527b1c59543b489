/*
 * AnalyticsTask whose execute gets the analytics service from the listener's client, checks it is
 * non-null, and calls performActionOnTrigger with the wrapped activity and the task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ShowInActivityAction extends AnalyticsTask {
    public final ActivityLifecycleListener listener;
    public final Activity activity;

    public ShowInActivityAction(ActivityLifecycleListener activityLifecycleListener, Activity activity) {
        // The parent task uses the same client that execute later queries for the service.
        super(activityLifecycleListener.client, true);
        this.listener = activityLifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ((IAnalyticsService) NullChecks.checkNotNull(AnalyticsClient.getService(this.listener.client))).performActionOnTrigger(ImageLoader3.wrap(this.activity), this.timestamp);
    }
}
