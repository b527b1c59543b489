package com.evtetec.abcnews.application.componentfeed

import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import io.reactivex.Maybe
import java.io.IOException
import unnamed.ComponentMapper
import unnamed.ComponentUpdate
import unnamed.FastcastComponentUpdates
import unnamed.FastcastMessage.ComponentFastcastUpdate
import unnamed.FeedLead
import unnamed.Logging
import unnamed.MessageType

/**
 * Acts on a push message only when its hints share an entry with the component's fastcast topics,
 * then refetches that component.
 */
class FastcastHintsComponentUpdateDeserializer(
    private val payloadAdapter: JsonAdapter<Payload>,
    private val componentApi: ComponentApi
) : FastcastComponentUpdates.Deserializer {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val snapshotId: Long = 0,
        val hints: List<String>
    )

    override fun invoke(message: ComponentFastcastUpdate, fastcastMessage: ServerMessage): Maybe<ComponentUpdate> {
        val payload = parsePayload(fastcastMessage)
        /**
         * A missing or unparseable payload is checked as an empty hint list.
         */
        if ((payload?.hints ?: emptyList()).any { it in message.updates.hints }) {
            // A payload without snapshotId passes 0 here, not null, because Payload defaults it.
            return fetchComponent(message, payload?.snapshotId)
                .map<ComponentUpdate> { ComponentUpdate.UpdateComponent(id = message.componentId, data = it) }
                .toMaybe()
                .doOnError { Logging.logger.report(it) }
                .onErrorComplete()
        }
        return Maybe.empty()
    }

    private fun parsePayload(fastcastMessage: ServerMessage): Payload? {
        // Only push messages carry a hints payload
        val json = fastcastMessage.payload.takeIf { fastcastMessage.operation == MessageType.PUSH } ?: return null
        // A parse failure of these types is logged and treated like a message with no payload.
        return try {
            payloadAdapter.fromJson(json)
        } catch (e: JsonDataException) {
            Logging.logger.error(e, "Parsing failed - Hints payload")
            null
        } catch (e: IOException) {
            // Malformed JSON: a syntax error (JsonEncodingException) or a truncated payload (EOFException).
            Logging.logger.error(e, "Parsing failed - Hints payload")
            null
        }
    }

    fun fetchComponent(message: ComponentFastcastUpdate, id: Long? = null) =
        componentApi.component(message.updates.refreshUrl, id)
            .map {
                // first() throws on an empty node list. Only the first node is kept; the update
                // carries the message's component id.
                ComponentMapper.sectionSequence(null, null, null, "", null, null, 0, it).first() as FeedLead
            }
}
