package unnamed

/** A playback listener that is a component of its own (the player hands these out). */
abstract class ChildComponent
