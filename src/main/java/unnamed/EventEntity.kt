package unnamed

/**
 * id and priority default to 0; every other field must be passed.
 */
data class EventEntity(val id: Long = 0,
                       val eventId: String?,
                       val sentSeq: Long,
                       val priority: Int = 0,
                       val appGuid: String,
                       val visionLibVer: String,
                       val onlineFlag: Int,
                       val json: String,
                       val headerId: Long,
                       val insertedOn: Long)
