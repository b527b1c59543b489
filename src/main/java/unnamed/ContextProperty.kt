package unnamed

/** A value of a detail's context map (the topic lead's, [TextValue]): text, as the feed's other details keep their context. */
typealias ContextProperty = String
