package unnamed

/** An event of the start's display timing (BoostrapInitialDisplay). */
interface PlayerEvent3
