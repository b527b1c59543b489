package unnamed

/**
 * A context item that tags the session with the ids of the user's alerts: the launch interactions
 * report them as `personalized_alert`. Written from its callers (`LaunchInteractions`,
 * `LaunchEventFilter`).
 */
interface TaggedItem : IdHolder
