/*
 * Forwards a component click action for a feed lead to the binder's static click handler, along
 * with the config and sink.
 */
package unnamed

// Suspend coroutine: apply
internal suspend fun applyCoroutine(
    binder: VideoComposePlayerComponentBinder,
    feedLead: FeedLead,
    action: ComponentAction,
    config: ComposeVideoPlayerConfig,
    sink: EventSink
): Unit {
    VideoComposePlayerComponentBinder.handleClickStatic(binder, feedLead, action, config, sink)
}
