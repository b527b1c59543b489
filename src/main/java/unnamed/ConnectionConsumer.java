/*
 * Casts its two arguments to a service holder and a bundle sink, then submits a request on the
 * holder's service. A CallbackStub wraps the connector and sink, app info built from the holder's
 * context feeds the ApiOptions, and the stored scopes go along with them.
 */
package unnamed;

public final class ConnectionConsumer implements BiConsumerCallback {

    public final CastApiClient connector;
    public final String[] scopes;

    public ConnectionConsumer(CastApiClient castApiClient, String[] strArr) {
        connector = castApiClient;
        scopes = strArr;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            ClientContext clientContext = (ServiceHolder3) obj;
            BundleSink bundleSink = (BundleSink) obj2;
            CallbackStub callback = new CallbackStub(connector, bundleSink);
            AppInfo appInfo = AppInfo.builder(clientContext.getContext()).build();
            ServiceStub service = (ServiceStub) clientContext.getService();
            ApiOptions options = ApiOptions.create(appInfo);
            service.submitRequest(callback, scopes, options);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the caught throwable leaves as is, even a
        // checked one, and is never wrapped.
        throw (T) thrown;
    }
}
