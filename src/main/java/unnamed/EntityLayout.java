package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

/**
 * The entity layout screen.
 */
public final class EntityLayout {
    private EntityLayout() {
    }

    /**
     * What a layout is built from: the key it is shown for, the lifecycle it runs in and the store
     * its view models live in.
     */
    public interface Dependencies {
        Object getIdentifier();

        Lifecycle getLifecycle();

        ViewModelStore getViewModelStore();
    }
}
