/*
 * Static setters used for members injection: one assigns the fragment's injector field directly,
 * the other goes through setComponentBundle.
 */
package unnamed;

import dagger.MembersInjector;

public abstract class DialogFragmentMembersInjector implements MembersInjector {
	public static void injectDependency(BaseDialogFragment baseDialogFragment, dagger.android.DispatchingAndroidInjector fragmentInjector) {
		baseDialogFragment.injector = fragmentInjector;
	}

	public static void injectMember(BaseDialogFragment baseDialogFragment, ComponentBundle componentBundle) {
		baseDialogFragment.setComponentBundle(componentBundle);
	}
}
