package unnamed

/**
 * An action a player's view model takes through [EventSink4.onAction] to change its state
 * (a seek, the content's progress, the ad's progress).
 */
interface PlayerAction
