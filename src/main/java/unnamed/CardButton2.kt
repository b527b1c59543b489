package unnamed

/** The button of a button component. */
class CardButton2
