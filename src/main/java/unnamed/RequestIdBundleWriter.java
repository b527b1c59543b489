/*
 * Writes a request id into a Bundle under request_id, choosing one of two stored strings by a
 * runtime flag.
 */
package unnamed;

import android.os.Bundle;

public final class RequestIdBundleWriter implements ValueConsumer {
    public final String requestId;
    public final String urlKey;

    public RequestIdBundleWriter(String str, String str2) {
        this.requestId = str;
        this.urlKey = str2;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        // When ALTERNATE_REQUEST_ID is on in ConfigRegistry, the urlKey value is written instead
        // of requestId. The flag is unboxed, so a null value throws NullPointerException.
        if (((Boolean) ConfigRegistry.getInstance().get(Flags2.ALTERNATE_REQUEST_ID)).booleanValue()) {
            bundle.putString("request_id", this.urlKey);
        } else {
            bundle.putString("request_id", this.requestId);
        }
    }
}
