package unnamed

/** An interest a reader can follow, as the feed's content references name it. */
class InterestTag
