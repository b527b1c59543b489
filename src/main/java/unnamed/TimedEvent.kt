package unnamed

/**
 * An event with the time it started and the time it was recorded (0 while not recorded), in
 * epoch milliseconds.
 */
interface TimedEvent {
    val startTime: Long
    val recordedTime: Long
}
