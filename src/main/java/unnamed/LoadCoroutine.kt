/*
 * Sends the initial mute or unmute event to the sink first, then starts collecting the player's
 * events for the given player and content.
 */
package unnamed

// Suspend coroutine: load
internal suspend fun loadCoroutine(
    sink: EventSink,
    muted: Boolean,
    binder: VideoComposePlayerComponentBinder,
    playerId: String,
    config: ComposeVideoPlayerConfig,
    contentId: String,
    feedLead: FeedLead
): Unit {
    sink.dispatch(if (muted) MuteModeProvider.INSTANCE else UnmuteIntent)
    VideoComposePlayerComponentBinder.collectEventsSuspend(binder, playerId, config, sink, contentId, feedLead)
}
