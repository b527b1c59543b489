package unnamed

/*
 * The events `BaseVideoPlayerRenderer` posts to a card's player ([EventSink4.postEvent]) for its
 * controls' actions (a seek to a position is [SeekCommand.SeekTo]). Written from that sender.
 */

data object BackEvent : PlayerEvent2

data object ForwardEvent : PlayerEvent2

data object ReplayEvent : PlayerEvent2

data object SkipForwardEvent : PlayerEvent2

data object SkipBackEvent : PlayerEvent2

data object FullscreenEvent : PlayerEvent2

data object ToggleEvent : PlayerEvent2

/** A change by an amount: a seek by, the volume, the playback rate. */
sealed interface PlayerAdjustment : PlayerEvent2 {
    data class SeekBy(val value: Int) : PlayerAdjustment

    data class Volume(val value: Int) : PlayerAdjustment

    data class Rate(val value: Int) : PlayerAdjustment
}
