/*
 * Builds views that play a Rive animation from a raw resource and attaches playback listeners to
 * them. The implementation sets up a RiveAnimationView's resource, artboard, state machine,
 * autoplay, fit and alignment when it creates the view. Listeners are added later by casting the
 * view back, so addListener expects a view made by createView.
 */
package unnamed

import android.content.Context
import android.view.View
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit

/**
 * Makes the views that play Rive animations and attaches playback listeners to them; provided to
 * compositions through LocalRiveControllerFactory.
 */
interface RiveControllerFactory {
    fun createView(
        context: Context,
        id: Int,
        fit: Fit,
        artboard: String?,
        stateMachine: String?,
        autoplay: Boolean,
        alignment: Alignment?,
    ): View

    fun addListener(view: View, listener: RiveFileController.Listener)
}

/** Plays the raw resource [id] in a RiveAnimationView. */
class RiveControllerFactoryImpl : RiveControllerFactory {

    override fun createView(
        context: Context,
        id: Int,
        fit: Fit,
        artboard: String?,
        stateMachine: String?,
        autoplay: Boolean,
        alignment: Alignment?,
    ): View = RiveAnimationView(context).apply {
        // A null alignment falls back to CENTER, so callers can leave alignment unset.
        setRiveResource(
            resId = id,
            artboardName = artboard,
            stateMachineName = stateMachine,
            autoplay = autoplay,
            fit = fit,
            alignment = alignment ?: Alignment.CENTER,
        )
    }

    /**
     * Any view that is not a RiveAnimationView makes this cast throw ClassCastException.
     */
    override fun addListener(view: View, listener: RiveFileController.Listener) {
        (view as RiveAnimationView).registerListener(listener)
    }
}
