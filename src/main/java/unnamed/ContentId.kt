package unnamed

/** The key of a viewer's progress: the content's id and, for an episode or chapter, its parent's. */
data class ContentId(val contentId: String, val parent: String? = null)
