package unnamed

/**
 * A link that leaves the app was opened: [placement] is where it was, [destinationUrl] where it
 * goes. Written from its handler (`OffsiteLinks`).
 */
data class OffsiteLinkInteraction(val placement: String, val destinationUrl: String) : EntityEvent
