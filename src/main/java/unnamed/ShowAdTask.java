/*
 * Service task that asks the connected analytics service for the user properties matching a scope
 * and filter, with the answer going to the callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ShowAdTask extends ServiceTask {
    public final ServiceConnector connector;
    public final String scope;
    public final String filter;
    public final boolean includeAll;
    public final ResultCallback callback;

    public ShowAdTask(ServiceConnector connector, String scope, String filter, boolean includeAll, ResultCallback callback) {
        super(connector, true);
        this.connector = connector;
        this.scope = scope;
        this.filter = filter;
        this.includeAll = includeAll;
        this.callback = callback;
    }

    /**
     * Gets the service from the connector; checkNotNull throws if getService returns null, so no
     * call is made in that case.
     */
    @Override
    public final void execute() throws RemoteException {
        ((IAnalyticsService) Checks.checkNotNull(ServiceConnector.getService(this.connector))).getMaxUserProperties(this.scope, this.filter, this.includeAll, this.callback);
    }

    @Override
    public final void onFailure() {
        // On failure the callback receives null instead of a result.
        this.callback.deliver(null);
    }
}
