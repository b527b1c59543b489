package unnamed

/** Thrown when a touch event cannot be recorded (ViewEventHandler.recordTouch). */
class TouchEventException(message: String? = null) : Exception(message)
