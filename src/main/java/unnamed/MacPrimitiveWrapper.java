/*
 * Builds the compute and verify monitoring hooks for a keyset handle once, at construction.
 */
package unnamed;

public final class MacPrimitiveWrapper implements PrimitiveWrapper {
    public final KeysetHandle keysetHandle;
    public final Resolution computeFunction;
    public final Resolution verifyFunction;

    public MacPrimitiveWrapper(KeysetHandle mac, MacParameters emptyParameterFieldList) {
        this.keysetHandle = mac;
        Resolution mac2;
        if (this.keysetHandle.isEnabled()) {
            MonitorRegistry monitoringRegistry = MonitorRegistry.getInstance();
            RequestFactory4 keysetPrimitiveFactory = monitoringRegistry.requestFactory();
            // A single resolve request built from the handle feeds both createRequest calls, which
            // differ only in the "compute" or "verify" label.
            ResolveRequest request = NoopResolver.resolve(this.keysetHandle);
            this.computeFunction = keysetPrimitiveFactory.createRequest(request, "mac", "compute");
            mac2 = keysetPrimitiveFactory.createRequest(request, "mac", "verify");
        } else {
            // A disabled handle gets the same shared no-op resolver for both the compute and the
            // verify hook.
            mac2 = NoopResolver.instance;
            this.computeFunction = mac2;
        }
        this.verifyFunction = mac2;
    }
}
