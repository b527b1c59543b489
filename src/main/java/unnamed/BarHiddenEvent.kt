package unnamed

/** Sent by MediaRepository to the gallery's courier (see its use there). */
object BarHiddenEvent : EntityEvent
