package unnamed

/**
 * The settings navigator of a layout that was given none: it has no settings screen to open, so
 * it lets each event go.
 */
class DefaultSessionStore : SessionStore {
    override fun handle(event: AnalyticsEvent2) = Unit
}
