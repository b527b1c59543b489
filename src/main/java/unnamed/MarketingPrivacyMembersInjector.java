/*
 * Injects a DetailState into a MarketingPrivacyActivity by passing it to the activity's
 * injectDependencies method.
 */
package unnamed;

import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity;

import dagger.MembersInjector;

public abstract class MarketingPrivacyMembersInjector implements MembersInjector {
    public static void injectPresenter(MarketingPrivacyActivity instance, DetailState presenter) {
        instance.injectDependencies(presenter);
    }
}
