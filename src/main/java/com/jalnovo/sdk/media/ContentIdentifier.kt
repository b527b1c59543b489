/*
 * Pairs an id with its type and converts between the object and a string form: contentId ids are
 * written bare, and other types are written as :type:id. Equality and hashing use both type and
 * id.
 */
package com.jalnovo.sdk.media

class ContentIdentifier(val type: ContentIdentifierType = ContentIdentifierType.contentId, private val id: String = "") {
    companion object {
        val UNKNOWN = ContentIdentifier(ContentIdentifierType.contentId, "unknown")

        private val regex = Regex("^:[^:]*:[^:]*\$")
        fun fromStringId(stringId: String): ContentIdentifier {
            return if (regex.matches(stringId)) {
                val split = stringId.split(':')
                // For example, ":availId:abc" splits into ["", "availId", "abc"], giving type
                // availId and id abc; an unknown middle segment makes valueOf throw
                // IllegalArgumentException.
                ContentIdentifier(ContentIdentifierType.valueOf(split[1]), split[2])
            } else {
                ContentIdentifier(ContentIdentifierType.contentId, stringId)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentIdentifier) return false

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString() = when (type) {
        ContentIdentifierType.contentId -> id
        else -> ":$type:$id"
    }
}
