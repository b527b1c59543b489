package unnamed

/** A playback event AnalyticsTracker2 has no rule for (written from it). */
class UnhandledPlaybackEventException : IllegalStateException("unhandled playback event")
