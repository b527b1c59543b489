package com.jalnovo.sdk.internal.eventedge.validation

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.BaseBatch
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import unnamed.JsonClass

/**
 * A batch of messages to validate.
 *
 * @property client The context of this [ValidationBatch].
 * @property events The list of messages within this validation batch.
 *
 */
@JsonClass(generateAdapter = true)
data class ValidationBatch(
    /**
     * The context of this [ValidationBatch]
     */
    override val client: FedContext,
    override val events: List<MessageEnvelope>
) : BaseBatch
