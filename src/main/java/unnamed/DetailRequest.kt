package unnamed

import androidx.fragment.app.DialogFragment
import io.reactivex.Single

/** The entity page's filter dialog: it yields the filters chosen, or its dismissal. */
abstract class DetailRequest : DialogFragment() {
    abstract fun observeResults(): Single<FilterAction2>
}
