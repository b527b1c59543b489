/*
 * Models a content item as one of four typed variants or an Invalid fallback, each with a nullable
 * id and a type string.
 */
package com.evtetec.api.unison.raw

import unnamed.ContentDataType
import unnamed.JsonClass

/**
 * Each subtype's type defaults to its own ContentDataType apiValue, which is used when the JSON omits
 * type.
 */
sealed class ContentData {
    /**
     * Nullable in every subtype, so a variant can be built without an id.
     */
    abstract val id: String?

    @JsonClass(generateAdapter = true)
    data class Audio(
        override val id: String?,
        val type: String? = ContentDataType.Audio.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Photo(
        override val id: String?,
            val type: String? = ContentDataType.Photo.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Video(
        override val id: String?,
            val type: String? = ContentDataType.Video.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Gallery(
        override val id: String?,
            val type: String? = ContentDataType.Gallery.apiValue) : ContentData()

    /**
     * Has no adapter annotation and, with both parameters defaulted, can be created as Invalid().
     */
    data class Invalid(
        override val id: String? = null,
        val type: String? = ContentDataType.Invalid.apiValue): ContentData()
}
