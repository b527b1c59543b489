package unnamed;

import io.reactivex.Observable;

/**
 * The entity layout's module its factories read: the layout's event stream and the visibility
 * tracker.
 */
public interface ModuleProvider4 {
    Observable observeEvents(EntityLayoutDependencies entityLayoutDependencies);

    ViewVisibilityTracker createDefaultConfig();
}
