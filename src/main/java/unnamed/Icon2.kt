package unnamed

/** The icon of a badge component. */
class Icon2
