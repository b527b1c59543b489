package unnamed

/**
 * The "My News" layout page (NewsFeedFactory makes it with its id and title).
 */
class NewsFeedState : HomeFeedFragment()
