package unnamed

/** How a button component is aligned in its row. */
class Alignment
