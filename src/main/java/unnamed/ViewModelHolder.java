package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * The holder of a screen's view-model store and saved state that its factories read.
 */
public interface ViewModelHolder {
    SavedStateRegistry savedStateRegistry();

    String getValue();

    String provideValue();

    ViewModelStoreOwner getOwner();
}
