package unnamed

/** A search result, as the feed's content references name it. */
class SearchResultModel
