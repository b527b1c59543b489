package com.evtetec.abcnews.application.componentfeed

import com.evtetec.api.unison.component.ComponentApi
import com.squareup.moshi.JsonAdapter
import io.reactivex.Maybe
import unnamed.Component
import unnamed.ComponentUpdate
import unnamed.FastcastComponentUpdates
import unnamed.FastcastMessage
import unnamed.FastcastUpdate.ComponentFastcastUpdate
import unnamed.Logging
import unnamed.componentNode
import unnamed.containsAny
import unnamed.egd
import unnamed.mapComponent
import unnamed.withPath
import unnamed.xfd

/**
 * Acts on a push message only when its hints share an entry with the component's fastcast topics,
 * then refetches that component.
 */
class FastcastHintsComponentUpdateDeserializer(
    private val payloadAdapter: JsonAdapter<Payload>,
    private val componentApi: ComponentApi
) : FastcastComponentUpdates.Deserializer {

    @xfd(generateAdapter = true)
    data class Payload(
        val snapshotId: Long = 0,
        val hints: List<String>
    )

    override fun invoke(message: ComponentFastcastUpdate, fastcastMessage: FastcastMessage): Maybe<ComponentUpdate> {
        val payload = parsePayload(fastcastMessage)
        /**
         * A missing or unparseable payload is checked as an empty hint list.
         */
        if (containsAny(payload?.hints ?: emptyList(), message.updates.fastcastTopics)) {
            // A payload without snapshotId passes 0 here, not null, because Payload defaults it.
            return fetchComponent(message, payload?.snapshotId)
                .map<ComponentUpdate> { ComponentUpdate.ComponentDataUpdate(id = message.componentId, data = it) }
                .toMaybe()
                .o { Logging.logger.report(it) }
                .F()
        }
        return Maybe.r()
    }

    private fun parsePayload(fastcastMessage: FastcastMessage): Payload? {
        // Only push messages carry a hints payload
        fastcastMessage.body.payload.takeIf { fastcastMessage.body.type == FastcastMessage.Body.Type.PUSH } ?: return null
        // A parse failure of this type is logged and treated like a message with no payload.
        return try {
            payloadAdapter.fromJson(fastcastMessage.body.payload)
        } catch (e: egd) {
            Logging.logger.error(e, "Parsing failed - Hints payload")
            null
        }
    }

    private fun fetchComponent(message: ComponentFastcastUpdate, id: Long? = null) =
        componentApi.component(message.updates.uri, id)
            .map {
                // The cast throws if the API result is not a Component, and first() throws on an
                // empty node list. Only the first node is kept, re-pathed under the message's
                // component id.
                withPath(
                    (it as Component).componentNode(null, ::mapComponent, "https://portal.example").first(),
                    message.componentId
                )
            }
}
