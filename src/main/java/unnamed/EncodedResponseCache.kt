package unnamed

/**
 * Encodes events with the primary encoder and, for view events, their metadata with the secondary encoder,
 * then writes them together through an [EventWriter].
 *
 * Writing is synchronized on this instance.
 */
internal class EncodedResponseCache(
    private val primaryKeyEncoder: Encoder,
    private val secondaryKeyEncoder: Encoder,
    private val storage: Storage
) : EventCache {

    /**
     * Encode and write an event.
     *
     * @param serializedEvent event to encode.
     * @return false if the event could not be encoded or was not written, true otherwise.
     */
    override fun write(writer: EventWriter, serializedEvent: Any, eventType: EventType): Boolean {
        // Encoding runs outside the lock; only the write and the last-event update are serialized.
        val keyBytes = primaryKeyEncoder.encodeOrNull(
            serializedEvent,
            storage.getOrientation()
        ) ?: return false
        val record =
            if (serializedEvent is RumViewEvent) {
                val encoded = secondaryKeyEncoder.encodeOrNull(
                    generateTextPayloadData(serializedEvent),
                    storage.getOrientation()
                )
                // A failed metadata encoding still writes the event, with an empty second part.
                LogRecord(keyBytes, encoded ?: EMPTY_BYTE_ARRAY)
            } else {
                LogRecord(keyBytes)
            }

        // Holding the lock across both steps keeps the stored last event in step with the order of
        // writes.
        return synchronized(this) {
            val written = writer.write(record, null, eventType)
            if (written) {
                // Only the primary-encoded bytes are stored, without the metadata part.
                onEventWritten(serializedEvent, keyBytes)
            }
            written
        }
    }

    fun onEventWritten(event: Any, data: ByteArray) {
        if (event is RumViewEvent) {
            storage.writeLastEvent(data)
        }
    }

    private fun generateTextPayloadData(serializedEvent: Any): TextPayload {
        val payload = serializedEvent as RumViewEvent
        val isAdInScreenshot = payload.view.adInfo != null
        return TextPayload(
            payload.view.id,
            payload.metadata.version,
            isAdInScreenshot
        )
    }

    private companion object {
        val EMPTY_BYTE_ARRAY = ByteArray(0)
    }
}
