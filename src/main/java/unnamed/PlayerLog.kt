package unnamed

/** The native player's log, tagged as the player. */
object PlayerLog {
    val logger: Logger5 = Logger5.instance.tag("MediaXPlayer")
}
