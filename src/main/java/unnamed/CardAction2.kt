package unnamed

/** The action a group section header opens. */
class CardAction2
