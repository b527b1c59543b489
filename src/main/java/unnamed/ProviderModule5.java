/*
 * Holds the factory methods that wire up the entity selection screen. A diff callback feeds the
 * list adapter, and a state store is wrapped in a listener. The fragment receives its
 * collaborators plus an error callback that tags each error with the fragment's class name.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderModule5 {
	// Forwards an error to the reporter, tagged with the controller's class name.
	public static Unit reportError(Function2<? super String, ? super Throwable, Unit> errorReporter, Throwable error) {
		// Returns Unit so that the result fits the Unit-returning callback the fragment expects.
		errorReporter.invoke(EntitySelectionFragment.class.getName(), error);
		return Unit.INSTANCE;
	}

	public final OptionDiffCallback createStore() {
		return new OptionDiffCallback();
	}

	public final EventListener4 createRepository(StateStore store) {
		return new StateStoreListener(store);
	}

	public final EntitySelectionFragment createController(
		ComponentCatalog componentCatalog,
		ReactiveListAdapter prismAdapter,
		ActivityHelper activityFinisher,
		SnackbarHelper snackbarHelper,
		LayoutBinder networkErrorState,
		PrismContentConfiguration errorStateLocalization,
		EntityRepository repository,
		CacheStore analyticsTracker,
		Courier navigationManager,
		SavedStateRegistry savedStateRegistry,
		Function2<? super String, ? super Throwable, Unit> errorReporter
	) {
		// The lambda turns the two-argument reporter into a one-argument callback by fixing the
		// tag to EntitySelectionFragment's class name.
		return new EntitySelectionFragment(
			componentCatalog,
			prismAdapter,
			activityFinisher,
			snackbarHelper,
			networkErrorState,
			errorStateLocalization,
			repository,
			analyticsTracker,
			navigationManager,
			savedStateRegistry,
			error -> reportError(errorReporter, (Throwable) error)
		);
	}

	public final ReactiveListAdapter createConfig(OptionDiffCallback store) {
		// Starts the adapter with an empty set and the given diff callback.
		return new ReactiveListAdapter(SetHelpers.emptySet(), store, null, null, 12, null);
	}
}
