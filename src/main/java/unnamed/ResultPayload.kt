package unnamed

/** A result's payload, as a ResultHolder exposes it. */
interface ResultPayload
