/*
 * Turns a Bundle into JSON and submits it, with the stored options' parameters, to the request
 * client's executor, returning that submission's future.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;

public final class BundleConverter implements FutureProcessor {
    public final RequestClient client;
    public final AdErrorEvent2 options;

    public BundleConverter(RequestClient client, AdErrorEvent2 options) {
        super();
        this.client = client;
        this.options = options;
    }

    @Override
    public final ListenableFuture process(Object obj) throws JSONException {
        RequestClient client = this.client;
        Bundle bundle = (Bundle) obj;
        return client.getExecutor().submit(ConfigHelper.getInstance().toJson(bundle), this.options.parameters);
    }
}
