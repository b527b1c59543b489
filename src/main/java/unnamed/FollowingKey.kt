package unnamed

/** The key under which a lead's personalization keeps whether the user follows it, and the state that handles follow actions. */
object FollowingKey : ValueState
