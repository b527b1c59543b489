// Stand-in for the Rive runtime's RiveFileController (see core/Fit.kt): only its playback
// listener contract, which RiveAnimationView reports to.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.PlayableInstance

class RiveFileController {

    interface Listener {
        fun notifyPlay(animation: PlayableInstance)

        fun notifyPause(animation: PlayableInstance)

        fun notifyStop(animation: PlayableInstance)

        fun notifyLoop(animation: PlayableInstance)

        fun notifyStateChanged(stateMachineName: String, stateName: String)
    }
}
