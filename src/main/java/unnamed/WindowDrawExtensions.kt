package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Runs [action] once the window has its decor view: at once when it is already there, otherwise
 * when the content is first set (the window's callback is wrapped until then).
 */
fun Window.doOnDecorViewReady(action: () -> Unit) {
    if (peekDecorView() != null) {
        action()
        return
    }
    val original = callback
    callback = object : Window.Callback by original {
        override fun onContentChanged() {
            callback = original
            original.onContentChanged()
            action()
        }
    }
}

/**
 * Runs [action] once, on the main thread, after the view's next draw.
 */
fun View.doOnFirstDraw(action: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    var fired = false
    val listener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            if (fired) return
            fired = true
            // A draw listener can't be removed from inside onDraw.
            handler.post {
                if (viewTreeObserver.isAlive) viewTreeObserver.removeOnDrawListener(this)
                action()
            }
        }
    }
    viewTreeObserver.addOnDrawListener(listener)
}
