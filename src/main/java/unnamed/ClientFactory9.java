/*
 * Builds a TimedResult from a ClientBuilder2 for the given context, service and string, passing a
 * fixed 5000.
 */
package unnamed;

import android.content.Context;

public abstract class ClientFactory9 {
    public static TimedResult createTimedResult(Context context, String service, String str) {
        return new ClientBuilder2(context, service, str).build(5000);
    }
}
