package unnamed

/** The content type a feed item names by its type value. */
object ContentTypeParser {

    /** The type whose value is type; OTHER when type is null or no type has that value. */
    @JvmStatic
    fun parse(type: String?): ContentType2 =
        ContentType2.values().firstOrNull { it.type == type } ?: ContentType2.OTHER
}
