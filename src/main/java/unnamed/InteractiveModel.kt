package unnamed

/** An interactive piece, as the feed's content references name it. */
class InteractiveModel
