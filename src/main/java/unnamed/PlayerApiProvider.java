/*
 * Static helper that gets an ExtendedPlayerApi from the module using the given RetrofitClient,
 * wrapped in Preconditions3.checkNotNull.
 */
package unnamed;

import com.evtetec.api.unison.ExtendedPlayerApi;

public abstract class PlayerApiProvider implements Factory2 {
    public static ExtendedPlayerApi getPlayerApi(UnisonServiceModule module, RetrofitClient client) {
        return (ExtendedPlayerApi) Preconditions3.checkNotNull(module.provideExtendedPlayerApi(client));
    }
}
