/*
 * Static provider that asks the service module for a ShowEntityApi built on the Retrofit client,
 * rejecting null.
 */
package unnamed;

import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi;

public abstract class ShowEntityApiModule implements Factory2 {

    public static ShowEntityApi provideShowEntityApi(UnisonServiceModule module, RetrofitClient retrofitClient) {
        return (ShowEntityApi) Preconditions3.checkNotNull(module.provideShowEntityApi(retrofitClient));
    }
}
