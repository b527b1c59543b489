package unnamed

/** A search suggestion as the search API sends it (`SearchSuggestionsResponseRaw.items`): its text. */
typealias SearchSuggestionItem = String
