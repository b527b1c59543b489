/*
 * Models initialization progress: idle, done, or initializing with a chosen strategy.
 */
package unnamed

sealed class InitStep : ActionEvent {

    object Idle : InitStep()

    object Done : InitStep()

    data class Initialize(

        val strategy: NavigationEvent4
    ) : InitStep()

}
