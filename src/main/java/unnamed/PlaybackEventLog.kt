package unnamed

import androidx.lifecycle.ViewModel

/**
 * The screen's log of player events, kept per view-model owner ([PlaybackModule2]), that the
 * feed's video binders take. Written from its callers.
 */
class PlaybackEventLog : ViewModel()
