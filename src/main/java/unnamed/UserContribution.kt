package unnamed

/** One contributor of a byline. */
class UserContribution
