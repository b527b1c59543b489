package unnamed;

import android.app.Application;

import com.squareup.moshi.Moshi;

import io.reactivex.Scheduler;

import java.util.Set;

public interface ApiComponent {


    Moshi getMoshi();

    RetrofitClient getApiService();

    Scheduler getClient();

    interface Factory {
        /**
         * Creates an instance of the api component.
         * @param interceptors Set of interceptors to apply to requests
         */
        ApiComponent create(
                Application application,
               RequestStateBundle requestStateBundle,
                Set interceptors,
                Scheduler clock,
                ApiEnvironment environment
        );

        /** Applies the defaults for the arguments whose bits are set in {@code mask}. */
        static ApiComponent createWithDefaults(Factory factory, Application application, RequestStateBundle requestStateBundle, Set interceptors, Scheduler clock, ApiEnvironment environment, int mask, Object superCall) {
            if (superCall == null) {
                return factory.create(application, requestStateBundle,
                        (mask & 4) != 0 ? kotlin.collections.SetsKt.emptySet() : interceptors,
                        (mask & 8) != 0 ? null : clock,
                        (mask & 0x10) != 0 ? new ApiEnvironment("http://localhost") : environment);
            }
            UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: create");
            return null;
        }
    }
}
