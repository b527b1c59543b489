package unnamed

/**
 * The player bridge the modules hand the feed's video binders and the video focus
 * ([PlayerModule]: the close bridge is the focus's autoplay source, the event bridge a binder's
 * observable state). Written from its callers.
 */
interface PlaybackCallback : ObservableState, AutoPlaySource
