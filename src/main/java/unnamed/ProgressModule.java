package unnamed;

import com.evtetec.api.unison.ProgressApi;

/**
 * The module ProgressApiFactory calls: provideProgressApi.
 */
public interface ProgressModule {
    ProgressApi provideProgressApi(RetrofitClient retrofitClient);
}
