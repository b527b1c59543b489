package unnamed

/** The container that holds a stack's content. */
class Box
