/*
 * Builds a DefaultTransportClient over a ContextTransport that wraps the given context.
 */
package unnamed;

import android.content.Context;

public abstract class TransportFactory {
    public static TransportClient create(Context context) {
        return new DefaultTransportClient(new ContextTransport(context));
    }
}
