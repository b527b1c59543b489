// Stand-in for the Rive runtime's RiveAnimationView (see core/Fit.kt; the real one renders through
// a native library). It draws nothing: an autoplaying animation plays through at once when the
// view is attached, so its listeners hear play, then stop.
package app.rive.runtime.kotlin

import android.content.Context
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.PlayableInstance

class RiveAnimationView(context: Context) : View(context) {

    private val listeners = mutableListOf<RiveFileController.Listener>()
    private var animation: PlayableInstance? = null
    private var autoplay = false

    fun setRiveResource(
        resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
    ) {
        val name = stateMachineName ?: animationName ?: artboardName ?: resources.getResourceEntryName(resId)
        animation = object : PlayableInstance {
            override val name = name
        }
        this.autoplay = autoplay
    }

    fun registerListener(listener: RiveFileController.Listener) {
        listeners += listener
    }

    fun unregisterListener(listener: RiveFileController.Listener) {
        listeners -= listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val played = animation ?: return
        if (!autoplay) return
        post {
            listeners.toList().forEach { it.notifyPlay(played) }
            listeners.toList().forEach { it.notifyStop(played) }
        }
    }
}
