package unnamed

/** A followed item: its id and the kind of resource it is. */
data class FollowRequest(val id: String, val type: ResourceType)
