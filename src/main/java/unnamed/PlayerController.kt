package unnamed

/** The app's player controller as the feed's video binders take it. Written from its callers. */
interface PlayerController
