package unnamed

/** The container (a playlist, ...) a video belongs to: its id and type. */
data class ContainerInfo(val id: String, val type: String?)
