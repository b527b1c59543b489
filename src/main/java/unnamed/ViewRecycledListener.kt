package unnamed

import android.view.View

/** Told when a list hands a view back for reuse, so it stops following it. */
interface ViewRecycledListener {
    fun untrackView(view: View)
}
