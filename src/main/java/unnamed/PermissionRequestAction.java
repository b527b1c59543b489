/*
 * Sends a request carrying the stored permissions to a client's service. accept receives the
 * client holder and a BundleSink, and builds a CastCallback from the stored callback and that
 * sink. It also builds ApiOptions from an AppInfo based on the client's context, then calls the
 * service. Any Throwable, checked ones included, leaves accept unchanged through rethrow.
 */
package unnamed;

public final class PermissionRequestAction implements BiConsumerCallback {
    public final CastApiClient callback;

    public PermissionRequestAction(CastApiClient callback, String[] permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            ServiceHolder3 client = (ServiceHolder3) obj;
            CastCallback castCallback = new CastCallback(this.callback, (BundleSink) obj2);
            AppInfo appInfo = AppInfo.builder(client.getContext()).build();
            ServiceStub service = (ServiceStub) client.getService();
            ApiOptions options = ApiOptions.of(appInfo);
            service.request(castCallback, this.permissions, options);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets the caller write throw rethrow(...), marking that
        // branch as ending.
        throw (T) thrown;
    }

    /**
     * Although it is declared after the methods, this field is assigned in the constructor, so it
     * is set before any accept call.
     */
    public final String[] permissions;
}
