/*
 * Chains two asynchronous steps: the value emitted by the source Single is fed to the API's
 * serverDetails call, which produces the server details.
 */
package unnamed;

import com.evtetec.fastcast.serverdetails.WebSocketServerDetails;
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

public final class ServerDetailsLoader {
    public final Single source;
    public final WebSocketServerDetailsApi api;

    public ServerDetailsLoader(Single source, WebSocketServerDetailsApi api) {
        this.source = source;
        this.api = api;
    }

    public final Single<WebSocketServerDetails> loadServerDetails() {
        Single single = this.source;
        final Function1 serverDetailsFunction = new ServerDetailsFunction(this.api);
        // flatMap calls the API only after the source succeeds. An error from the source skips the
        // call and is passed downstream.
        Single result = single.flatMap(value -> (SingleSource) serverDetailsFunction.invoke(value));
        return result;
    }
}
