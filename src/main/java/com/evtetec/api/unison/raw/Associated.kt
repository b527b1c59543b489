/*
 * Holds the related photos, articles, videos, audio, galleries, blogs, blog entries and podcast
 * shows of a response, each defaulting to an empty list when its JSON key is absent.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.podcast.PodcastShow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The podcastShows property uses the hyphenated JSON key "podcast-shows".
 */
@JsonClass(generateAdapter = true)
data class Associated(
    val photos: List<Photo> = emptyList(),
    val articles: List<Article> = emptyList(),
    val videos: List<Video> = emptyList(),
    val audios: List<Audio> = emptyList(),
    val galleries: List<GalleryContent> = emptyList(),
    val blogs: List<Blog> = emptyList(),
    val blogEntries: List<BlogEntry> = emptyList(),
    @Json(name = "podcast-shows") val podcastShows: List<PodcastShow> = emptyList()
)
