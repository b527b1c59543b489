package com.jalnovo.sdk.internal.eventedge.validation

/**
 * A set of results form a given validation.
 *
 * @property envelopeCategory The category of the envelope.
 * @property batch the batch of validations to return results for.
 * @property validationResponse The response of validation.
 *
 */
data class ValidationResults(
    /**
     * The category of the envelope.
     */
    val envelopeCategory: String,
    /**
     * the batch of validations to return results for.
     */
    val batch: ValidationBatch,
    /**
     * Tht response of validation.
     */
    val validationResponse: ValidationResponse?
)
