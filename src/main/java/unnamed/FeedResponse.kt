package unnamed

/**
 * A feed page as the content API answers it: component based (ComponentFeedResponse,
 * PlaceholderComponentFeedResponse) or card based (CardFeedResponse, PlaceholderCardFeedResponse).
 * PlaceholderFeedResponseAdapter picks the schema from the first of "components" or "cards".
 */
interface FeedResponse
