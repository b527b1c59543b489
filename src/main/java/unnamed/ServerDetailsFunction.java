/*
 * Kotlin function reference to WebSocketServerDetailsApi.serverDetails bound to a receiver, so the
 * API call can be passed around as a Function1 from a String to a Single.
 */
package unnamed;

import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ServerDetailsFunction extends FunctionReferenceImpl implements Function1 {
    public ServerDetailsFunction(Object receiver) {
        super(1, receiver, WebSocketServerDetailsApi.class, "serverDetails", "serverDetails(Ljava/lang/String;)Lio/reactivex/Single;", 0);
    }

    public final Single fetchServerDetails(String value) {
        return ((WebSocketServerDetailsApi) this.receiver).serverDetails(value);
    }

    @Override
    public Object invoke(Object value) {
        // Casts the argument to String, so input that is not a String throws ClassCastException.
        return fetchServerDetails((String) value);
    }
}
