package com.evtetec.api.unison.raw

import unnamed.ContentType
import unnamed.JsonClass

/**
 * Each subtype's type defaults to its own ContentType apiValue, which is used when the JSON omits
 * type.
 */
sealed class ContentData {
    abstract val id: String?

    @JsonClass(generateAdapter = true)
    data class Audio(
        override val id: String?,
        val type: String? = ContentType.Audio.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Photo(
        override val id: String?,
            val type: String? = ContentType.Photo.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Video(
        override val id: String?,
            val type: String? = ContentType.Video.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Gallery(
        override val id: String?,
            val type: String? = ContentType.Gallery.apiValue) : ContentData()

    /**
     * Invalid has no JsonClass annotation, and every parameter has a default.
     */
    data class Invalid(
        override val id: String? = null,
        val type: String? = ContentType.Invalid.apiValue): ContentData()
}
