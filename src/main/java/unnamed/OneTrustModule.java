/*
 * Dependency factory for the consent manager and its configuration. The config method reads a
 * domain ID and a location from string resources, takes the default locale's language, and
 * attaches an observed stream of identities. The manager method combines that config with an API
 * service created from the component, the given provider and the IO scheduler.
 */
package unnamed;

import android.app.Application;

import com.evtetec.libmarketingprivacy.OneTrustApi;

import java.util.Locale;

import javax.inject.Provider;

public final class OneTrustModule {

    public final com.evtetec.libmarketingprivacy.OneTrustConsentManager createOneTrustManager(Application application, OneTrustConfig config, ApiComponent apiComponent, Provider provider) {
        application.getClass();
        config.getClass();
        apiComponent.getClass();
        provider.getClass();
        return new com.evtetec.libmarketingprivacy.OneTrustConsentManager(application, config, apiComponent.getApiService().createService(OneTrustApi.class), provider, SchedulerProvider.io());
    }

    public final OneTrustConfig createOneTrustConfig(OneIdRepositoryInterface singleProviders, ResourceStrings resourceStrings) {
        singleProviders.getClass();
        resourceStrings.getClass();
        String string = resourceStrings.getString(StringResourceIds9.one_trust_domain_id);
        String string2 = resourceStrings.getString(StringResourceIds9.one_trust_location);
        // The language follows the device's default locale at call time, while the country passed
        // is always Locale.US's, which is "US".
        String language = Locale.getDefault().getLanguage();
        language.getClass();
        return new OneTrustConfig(string, string2, language, ThemeOverride.APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN, ConsentIdentityUtils.observeIdentities(singleProviders), Locale.US.getCountry());
    }

}
