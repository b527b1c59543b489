/*
 * Exposes feed dependencies for a screen. A nested factory builds the component from screen
 * arguments, a view model store owner and a lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

public interface ScreenComponent {
    ComponentFeedDependencies getDependencies();

    interface Factory {
        ScreenComponent create(ScreenArguments arguments, ViewModelStoreOwner viewModelStoreOwner, Lifecycle lifecycle);
    }
}
