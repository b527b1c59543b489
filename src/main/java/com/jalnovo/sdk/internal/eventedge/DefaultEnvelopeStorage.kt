/*
 * Keeps queued messages, grouped by category, in a DAO-backed store so they can be read back
 * later. loadEnvelopes reads every row, decodes each row's JSON list into messages keyed by its
 * category, then empties the table on the given dispatcher before returning. saveEnvelopes writes
 * one row per map entry. With a null dao, load returns an empty map and save writes nothing.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.db.EnvelopeDao
import com.jalnovo.sdk.internal.eventedge.db.EnvelopeEntity
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultEnvelopeStorage(
    private val dao: EnvelopeDao?,
    private val dispatcher: CoroutineDispatcher
) : EnvelopeStorage {
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    override suspend fun loadEnvelopes(): Map<String, List<QueueReadyMessage>> {
        // If dao is null, the map is empty. If two rows share a category, associate keeps the
        // later row.
        val messagesMap: Map<String, List<QueueReadyMessage>> = dao?.getAll()
            ?.associate {
                // Builds the type List<QueueReadyMessage> so Moshi decodes each element as a
                // message rather than as a raw list; it is rebuilt for every row.
                val buffer = Types.newParameterizedType(
                    List::class.java,
                    QueueReadyMessage::class.java
                )
                // A row whose JSON decodes to null still appears in the map, with an empty list.
                it.envelopeCategory to (EdgeMoshi.deserialize(
                    it.listOfMessages,
                    buffer
                ) ?: emptyList())
            } ?: emptyMap()

        // clear here
        withContext(dispatcher) {
            try {
                dao?.clear()
            } catch (ex: Exception) {
                // failures while clearing are ignored
            }
        }

        // Returns after the clear has finished, so stored rows are read once and then deleted
        // before any later save.
        return messagesMap
    }

    override suspend fun saveEnvelopes(envelopes: Map<String, List<QueueReadyMessage>>) {
        envelopes.forEach {
            val string = EdgeMoshi.serialize(it.value, List::class.java)
            // Each category becomes one entity. Its list is serialized against the raw List type.
            dao?.save(EnvelopeEntity(it.key, string))
        }
    }

}
