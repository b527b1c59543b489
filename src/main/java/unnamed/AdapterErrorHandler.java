/*
 * Maps an adapter error to null after logging the adapter's name at debug level; the Throwable
 * itself is not logged.
 */
package unnamed;

public final class AdapterErrorHandler implements FunctionMapper {
    public final String adapterName;

    public AdapterErrorHandler(String str) {
        this.adapterName = str;
    }

    @Override // unnamed.FunctionMapper
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        Logger9.debug("Error calling adapter: " + this.adapterName);
        return null;
    }
}
