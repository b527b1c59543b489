package unnamed

/**
 * The account events an identity state's change is sent as (`IdentityCoordinator.dispatchStateEvent`:
 * a login, a logout, an account created); the analytics trackers (`AnalyticsEvents2`) hear them.
 */
object SignedInEvent : EntityEvent

object SignedOutEvent : EntityEvent

object RegistrationCompletedEvent : EntityEvent
