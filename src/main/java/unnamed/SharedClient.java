/*
 * Lazily builds one process-wide SharedClientType from the first Context passed in and returns
 * that same client on every later call.
 */
package unnamed;

import android.content.Context;

public abstract class SharedClient {
    public static SharedClientType client;

    public static synchronized SharedClientType getClient(Context context) {
        SharedClientType clientType;
        // The class lock guards the null check, so concurrent first calls build only one client,
        // and later context arguments have no effect.
        synchronized (SharedClient.class) {
            if (client == null) {
                ClientBuilder builder = new ClientBuilder(null);
                builder.module(new ClientModule(ContextUtils2.from(context)));
                client = builder.build();
            }
            clientType = client;
        }
        return clientType;
    }
}
