package unnamed

/** Which way a playlist last moved: on to the next item or back to the previous one. */
enum class PlaylistDirection {
    FORWARD,
    BACKWARD,
}
