package unnamed

/** A text style over a range of a body's text. */
class BodyTextStyle2
