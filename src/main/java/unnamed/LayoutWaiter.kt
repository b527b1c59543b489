package unnamed

import android.view.View

/** Runs an action once, after a view's next layout (a view with no size yet waits for it). */
object LayoutWaiter {

    fun whenLaidOut(view: View, onLaidOut: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                v.removeOnLayoutChangeListener(this)
                onLaidOut()
            }
        })
    }
}
