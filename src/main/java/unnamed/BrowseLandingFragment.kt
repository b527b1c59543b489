/*
 * Supplies the generated binding inflater and toolbar id to the base fragment, and dispatches
 * ScrollEvent each time the fragment pauses.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class BrowseLandingFragment :
    BaseBindingFragment<BrowseLandingViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseLandingBinding =
        FragmentBrowseLandingBinding::inflate

    override val toolbarId: Int
        get() = R.id.browseLandingToolBar

    override fun onPause() {
        super.onPause()
        // Sent after the base pause handling completes.
        dispatch(ScrollEvent)
    }
}
