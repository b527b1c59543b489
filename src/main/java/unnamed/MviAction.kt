package unnamed

/**
 * An intent of an MVI screen: what its view, its host or its repository asks the screen to do.
 */
interface MviAction
