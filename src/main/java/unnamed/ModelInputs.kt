package unnamed

/**
 * One input of an MVI cycle's model: the latest result (view state and side effect) with the
 * host's suspended flag.
 */
data class ModelInputs<S : EventPayload2, R : Event2>(
    val payload: S,
    val suspended: Boolean,
    val event: R?,
)
