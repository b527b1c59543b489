package unnamed

/** Where a content item comes from, as its metadata names it. */
class ContentOrigin(val name: String?, val logo: String?)
