package unnamed

/** A metadata tag shown under a card's title. */
class NamedTag
