package unnamed

/** The layout attributes of an adaptive card. */
class Attributes
