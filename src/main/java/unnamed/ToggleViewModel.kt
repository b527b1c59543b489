/*
 * View model holding a mutable enabled flag, which starts true.
 */
package unnamed

import androidx.lifecycle.ViewModel

class ToggleViewModel(
    var enabled: Boolean = true
) : ViewModel()
