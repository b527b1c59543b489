/*
 * Two singleton player states, stopped and playing, sent as action events.
 */
package unnamed

sealed class PlayerState4 : ActionEvent {
    object StoppedState : PlayerState4()

    object PlayingState : PlayerState4()
}
