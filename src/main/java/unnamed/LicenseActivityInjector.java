/*
 * Writes dependencies straight into fields of a SoftwareLicenseActivity through static methods,
 * each of which overwrites one field: injectPresenter sets activityHelper, injectNavigator sets
 * softwareLicenseThemeConfiguration, and injectAnalytics sets viewModel. No argument is checked,
 * so a null is stored as it is.
 */
package unnamed;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

import dagger.MembersInjector;

public abstract class LicenseActivityInjector implements MembersInjector<SoftwareLicenseActivity> {

    public static void injectPresenter(SoftwareLicenseActivity instance, ActivityHelper presenter) {
        instance.activityHelper = presenter;
    }

    public static void injectNavigator(SoftwareLicenseActivity instance, SoftwareLicenseThemeConfiguration navigator) {
        instance.softwareLicenseThemeConfiguration = navigator;
    }

    public static void injectAnalytics(SoftwareLicenseActivity instance, SoftwareLicenseViewModel analytics) {
        instance.viewModel = analytics;
    }
}
