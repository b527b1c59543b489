package unnamed

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance
import io.reactivex.subjects.Subject

/**
 * Listens to Rive playback events and forwards them to an event subject.
 * Implements RiveFileController.Listener for lifecycle hooks.
 */
class RivePlaybackListener(
    private val eventSubject: Subject<RiveEvent>
) : RiveFileController.Listener {

    /**
     * Loop, pause and state-machine changes are dropped, so subscribers see only Play and Stop.
     */
    override fun notifyLoop(animation: PlayableInstance) { }

    override fun notifyPause(animation: PlayableInstance) { }

    override fun notifyPlay(animation: PlayableInstance) {
        eventSubject.onNext(RiveEvent.Play)
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) { }

    override fun notifyStop(animation: PlayableInstance) {
        eventSubject.onNext(RiveEvent.Stop)
    }
}
