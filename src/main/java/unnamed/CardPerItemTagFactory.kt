package unnamed

/** What a FragmentState holds. */
interface CardPerItemTagFactory
