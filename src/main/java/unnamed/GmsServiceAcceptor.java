/*
 * Callback that builds a SizeInfo from the client's context, submits it as API options to the
 * client's remote service, and then sets a null result on the callback.
 */
package unnamed;

public final class GmsServiceAcceptor implements BiConsumerCallback {
    @Override
    public final void accept(Object clientObject, Object callbackObject) {
        try {
            ServiceClient serviceClient = (RemoteServiceClient) clientObject;
            ResultCallback resultCallback = (ResultCallback) callbackObject;
            ApiFeature feature = ApiFeatures.defaultFeature;
            SizeInfo sizeInfo = SizeInfo.builder(serviceClient.getContext()).build();
            ((RemoteService) serviceClient.getService()).submit(ApiOptions.of(sizeInfo));
            // The result is set only after submit returns, so a failed submit leaves the callback
            // without a result.
            resultCallback.setResult(null);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the remote call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
