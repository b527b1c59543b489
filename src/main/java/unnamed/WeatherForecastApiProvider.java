/*
 * Factory that supplies a WeatherForecastApi. It pulls a RetrofitClient from an injected provider
 * and asks the module to build the API from it, passing the result through
 * Preconditions3.requireProvided.
 */
package unnamed;

import com.evtetec.api.unison.WeatherForecastApi;

import dagger.internal.Provider;

public final class WeatherForecastApiProvider implements Factory2 {
    public final UnisonServiceModule module;
    public final Provider clientProvider;

    public WeatherForecastApiProvider(UnisonServiceModule unisonServiceModule0, Provider provider0) {
        this.module = unisonServiceModule0;
        this.clientProvider = provider0;
    }

    public static WeatherForecastApiProvider create(UnisonServiceModule unisonServiceModule0, Provider provider0) {
        return new WeatherForecastApiProvider(unisonServiceModule0, provider0);
    }

    public static WeatherForecastApi provideWeatherForecastApi(UnisonServiceModule unisonServiceModule0, RetrofitClient retrofitClient0) {
        return (WeatherForecastApi) Preconditions3.requireProvided(unisonServiceModule0.provideWeatherForecastApi(retrofitClient0));
    }

    @Override
    public WeatherForecastApi get() {
        // The client is fetched from clientProvider on every call and nothing is cached, so
        // whether instances are shared depends on that provider and the module.
        return WeatherForecastApiProvider.provideWeatherForecastApi(this.module, ((RetrofitClient) this.clientProvider.get()));
    }
}
