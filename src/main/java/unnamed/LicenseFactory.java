/*
 * Builds a SoftwareLicenseViewModel by passing the context holder, activity, API component and
 * analytics name to the given factory, then returns it through Preconditions3.requireNonNull.
 */
package unnamed;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

public abstract class LicenseFactory implements Factory2 {

	public static SoftwareLicenseViewModel createLicense(SoftwareLicenseViewModels factory, ContextHolder contextHolder, SoftwareLicenseActivity softwareLicenseActivity, ApiComponent apiComponent, String analyticsName) {
		SoftwareLicenseViewModel viewModel = factory.getViewModel(contextHolder, softwareLicenseActivity, apiComponent, analyticsName);
		return Preconditions3.requireNonNull(viewModel);
	}

}
