package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The gallery's full-screen mode over its activity's window (ImageGalleryPresenter's sheet
 * controller): [show] hides the system bars once the gallery's own controls are gone, [hide] brings
 * them back with the controls. With [show]'s flag a swipe from the edge shows the bars for a while.
 */
class ActivityFinisher(private val activity: Activity) {
    private val controller: WindowInsetsControllerCompat
        get() = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

    fun show(transientBySwipe: Boolean) {
        controller.systemBarsBehavior = if (transientBySwipe) {
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun hide(transientBySwipe: Boolean) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
