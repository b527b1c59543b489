package unnamed

/**
 * The account event an identity state reports: the app's account states.
 */
typealias IdentityEvent = AccountState
