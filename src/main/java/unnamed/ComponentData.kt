package unnamed

/** The binders of the other catalog shape name the feed lead they render ComponentData. */
typealias ComponentData = FeedLead
