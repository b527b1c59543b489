package unnamed

/** A link over a range of a body's text. */
class BodyLink2
