package unnamed

/**
 * The "type" labels of a content item's data (RawAdapters); [Key] is the property that holds the
 * label.
 */
enum class ContentDataType(val apiValue: String) {
    Key("type"),
    Photo("photo"),
    Gallery("gallery"),
    Video("video"),
    Audio("audio"),
    Invalid("invalid")
}
