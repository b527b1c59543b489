/*
 * Looks up a key's nested map under the session-replay feature entry and reads one field from it;
 * a missing entry, or a nested value of another type, yields false or 0.
 */
package unnamed

class SessionReplayReader {

    companion object {
        private const val KEY_SESSION_REPLAY = "session-replay"
        private const val FIELD_HAS_REPLAY = "has_replay"
        private const val FIELD_RECORDS_COUNT = "records_count"
    }

    fun hasReplay(context: UploadContext, key: String): Boolean {
        val replayMap = context.featuresContext()[KEY_SESSION_REPLAY] as Map<*, *>?
        return (replayMap?.get(key) as? Map<*, *>)?.get(FIELD_HAS_REPLAY) as? Boolean ?: false
    }

    fun recordsCount(context: UploadContext, key: String): Long {
        val replayMap = context.featuresContext()[KEY_SESSION_REPLAY] as Map<*, *>?
        return (replayMap?.get(key) as? Map<*, *>)?.get(FIELD_RECORDS_COUNT) as? Long ?: 0L
    }
}
