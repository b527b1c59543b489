/*
 * Ties an envelope category and its batch to a response that may be null.
 */
package com.jalnovo.sdk.events.validation

data class ValidationResults(
    private val envelopeCategory: String,
    private val batch: ValidationBatch,
    private val validationResponse: ValidationResponse?
)
