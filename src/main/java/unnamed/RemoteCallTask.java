/*
 * A remote task that logs one analytics event, made of an origin, a name, a wrapped value and a
 * flag, through the service held by its ServiceHolder.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallTask extends BaseRemoteTask {
    public final ServiceHolder serviceHolder;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean enabled;

    public RemoteCallTask(ServiceHolder serviceHolder, String str, String str2, Object obj, boolean z) {
        super(serviceHolder, true);
        this.serviceHolder = serviceHolder;
        this.origin = str;
        this.name = str2;
        this.value = obj;
        this.enabled = z;
    }

    /**
     * notNull guards against a missing service. The value is wrapped by ImageLoader3, timestamp is
     * inherited from BaseRemoteTask, and RemoteException propagates to the caller.
     */
    @Override
    public final void execute() throws RemoteException {
        ((IAnalyticsService) ArgumentGuards.notNull(ServiceHolder.getService(this.serviceHolder))).logEventWithOrigin(this.origin, this.name, ImageLoader3.wrap(this.value), this.enabled, this.timestamp);
    }
}
