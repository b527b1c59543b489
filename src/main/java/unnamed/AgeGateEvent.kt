package unnamed

import android.app.Activity

/**
 * What the bootstrap's age-gate step (AgeGateBootstrap) emits: the splash is loading or showing,
 * the age gate has loaded, it holds the start (Idle), or the step to run with the bootstrap
 * activity once it has passed (the update prompt, or the start's exit).
 */
sealed class AgeGateEvent {
    object Loading : AgeGateEvent()

    object Started : AgeGateEvent()

    object Loaded : AgeGateEvent()

    object Idle : AgeGateEvent()

    data class Wrapper(val action: (Activity) -> Unit) : AgeGateEvent()
}
