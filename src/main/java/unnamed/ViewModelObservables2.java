/*
 * Supplies a default observeViewModel that forwards the store owner, visibility source and action
 * event to ViewModelObservables.observeWithFlow.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

public interface ViewModelObservables2 {
   default Observable observeViewModel(ViewModelStoreOwner viewModelStoreOwner, VisibilityEventSource visibilityEventSource, ActionEvent actionEvent) {
      return ViewModelObservables.observeWithFlow(viewModelStoreOwner, visibilityEventSource, actionEvent, null, 8, null);
   }
}
