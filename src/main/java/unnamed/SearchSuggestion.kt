package unnamed

/** A search suggestion, as the feed's content references name it. */
class SearchSuggestion
