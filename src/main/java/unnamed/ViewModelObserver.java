/*
 * The default observe rejects a null owner or event, then delegates to observeViewModel with mask
 * 4, which leaves the third argument at its default.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

public interface ViewModelObserver {
	default Observable observe(ViewModelStoreOwner owner, ActionEvent event) {
		owner.getClass();
		event.getClass();
		return ViewModelObservables.observeViewModel(owner, event, null, 4, null);
	}
}
