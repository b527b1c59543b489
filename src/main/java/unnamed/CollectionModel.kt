package unnamed

/** A collection of content, as the feed's content references name it. */
class CollectionModel
