package unnamed

/** A live blog, as the feed's content references name it. */
class BlogSummary
