package com.evtetec.dmp

/**
 * Various states that influence the release of a player from the pool.
 */
enum class ReleaseCause {
    /**
     * Declaration order fixes each cause's ordinal, so reordering changes ordinal comparisons.
     */
    User,
    Player, // This means one or more classes in the player instance has released it
    Error,
    Backgrounded,
    ApplicationExit,
    ApplicationInactivity,
}
