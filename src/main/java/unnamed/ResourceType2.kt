package unnamed

/** The kind of drawable resource an [ImageSource] names. */
enum class ResourceType2 {
    Image
}
