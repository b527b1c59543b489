package unnamed

/** An entry of a live blog, as the feed's content references name it. */
class BlogEntryModel
