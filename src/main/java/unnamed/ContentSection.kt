package unnamed

/** A keyed section of an adaptive card's content. */
class ContentSection
