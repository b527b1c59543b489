package unnamed

/**
 * The key under which a lead's personalization keeps whether the user follows it, and the state
 * that handles follow actions: the companion, which Kotlin callers name `FollowingKey` and Java
 * callers `FollowingKey.DEFAULT`.
 */
class FollowingKey {
    companion object DEFAULT : ValueState
}
