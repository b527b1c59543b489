/*
 * Holds a component repository, a Resolver scope and a lazily created view model, and builds a
 * ComponentRouter from itself and the scope at construction. Settings and config are not stored;
 * they are read from the repository on each call.
 */
package unnamed;

import kotlin.Lazy;

public final class ComponentContext {
	public final ComponentRepository repository;
	public final Resolver scope;
	public final Lazy lazyViewModel;

	public ComponentContext(ComponentRepository repository, Resolver scope, Lazy lazyViewModel) {
		repository.getClass();
		scope.getClass();
		lazyViewModel.getClass();
		this.repository = repository;
		this.scope = scope;
		this.lazyViewModel = lazyViewModel;
		// this is passed out before the constructor returns. repository, scope and lazyViewModel
		// are already assigned at that point, but router is not yet.
		router = new ComponentRouter(this, scope);
	}

	public final ComponentRepository getRepository() {
		return this.repository;
	}

	/**
	 * The first call creates the view model through the Lazy. The cast throws ClassCastException
	 * if the Lazy produced another type.
	 */
	public final ComponentViewModel getViewModel() {
		return (ComponentViewModel) this.lazyViewModel.getValue();
	}

	public final Lazy getLazyViewModel() {
		return this.lazyViewModel;
	}

	public final Settings getSettings() {
		return this.repository.getSettings();
	}

	public final FeatureConfig getConfig() {
		return this.repository.getConfig();
	}

	public final Resolver getScope() {
		return this.scope;
	}

	public final ComponentRouter router;

	public final ComponentRouter getRouter() {
		return this.router;
	}
}
