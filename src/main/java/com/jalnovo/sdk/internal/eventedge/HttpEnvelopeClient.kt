/*
 * Declares three suspending calls, each run under a ServiceTransaction: send takes envelope JSON
 * plus an isFresh flag and yields an HttpEnvelopeResponse, poll exchanges a PollRequest for a
 * PollResponse, and validate yields a ValidationResponse.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction

interface HttpEnvelopeClient {
    suspend fun send(transaction: ServiceTransaction, json: String, isFresh: Boolean): HttpEnvelopeResponse
    suspend fun poll(transaction: ServiceTransaction, pollRequest: PollRequest): PollResponse
    suspend fun validate(transaction: ServiceTransaction, json: String): ValidationResponse
}
