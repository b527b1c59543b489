/*
 * Turns stored RUM event meta bytes back into an EventPayload; deserialize delegates to a private
 * helper that decodes the bytes as UTF-8 text.
 */
package unnamed

/**
 * A [Deserializer] implementation to deserialize RUM event meta data.
 */
internal class RumEventMetaDeserializer(private val logger: InternalLogger) : Deserializer<ByteArray, EventPayload?> {
    override fun deserialize(model: ByteArray): EventPayload? {
        return deserializeMeta(model)
    }

    private fun deserializeMeta(meta: ByteArray): EventPayload? {
        // Empty input yields null without parsing or logging.
        return if (meta.isEmpty()) {
            null
        } else {
            try {
                EventPayload.deserialize(String(meta, Charsets.UTF_8), logger)
            } catch (e: DeserializationException) {
                logger.log(
                    InternalLogger.Severity.ERROR,
                    InternalLogger.Audience.USER,
                    {
                        "Failed to deserialize RUM event meta"
                    },
                    e
                )
                // Only a DeserializationException is logged and mapped to null; any other
                // exception propagates to the caller.
                null
            }
        }
    }
}
