/*
 * Runs as a dispatcher task that, when executed, looks up the analytics service for the session's
 * dispatcher and asks it for conditional user properties. It passes the activity wrapped by
 * ImageLoader3.wrap, the request callback and the task's call id.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityRequestTask extends DispatcherTask {

    public final ActivityLifecycleListener session;

    public final Activity activity;

    public final RequestCallback request;

    public ActivityRequestTask(ActivityLifecycleListener activityLifecycleListener, Activity activity, RequestCallback request) {
        super(activityLifecycleListener.dispatcher, true);
        this.session = activityLifecycleListener;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is resolved when the task runs, not when it is built, using the same
        // dispatcher the task was constructed with.
        IAnalyticsService analyticsService = (IAnalyticsService) ServiceChecks.checkNotNull(ServiceResolver.getService(this.session.dispatcher));
        analyticsService.getConditionalUserProperties(ImageLoader3.wrap(this.activity), this.request, this.callId);
    }
}
