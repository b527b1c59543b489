package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

import kotlin.jvm.functions.Function0;

public final class SoftwareLicenseViewModels {
	public static SoftwareLicenseViewModel createSoftwareLicenseViewModel(ContextHolder analytics, ApiComponent component, String licenseFileName) {
		return new SoftwareLicenseViewModel(analytics, component.getMoshi(), licenseFileName);
	}

	public final String getFileName(SoftwareLicenseActivity activity) {
		activity.getClass();
		// Returns null when the intent has no "fileName" extra.
		return activity.getIntent().getStringExtra("fileName");
	}

	public final SoftwareLicenseViewModel getViewModel(ContextHolder interActionEventListener, SoftwareLicenseActivity toolbarPresenter, ApiComponent featureSet, String licenseFileName) {
		interActionEventListener.getClass();
		toolbarPresenter.getClass();
		featureSet.getClass();
		Function0 m = () -> SoftwareLicenseViewModels.createSoftwareLicenseViewModel(interActionEventListener, featureSet, licenseFileName);
		// The provider is scoped to the activity, so the factory runs only when that activity has
		// no SoftwareLicenseViewModel yet. Later calls reuse it with the first file name.
		return new ViewModelProvider(toolbarPresenter, new ViewModelFactoryBuilder().addInitializer(SoftwareLicenseViewModel.class, m).build()).get(SoftwareLicenseViewModel.class);
	}
}
