/*
 * Converts Associated to and from JSON by handing each of the eight list fields to its own Moshi
 * list adapter. fromJson accepts keys in any order and records which ones it saw in a bitmask. If
 * all eight were present, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor, so the missing lists take their empty defaults; that constructor
 * is looked up by reflection and kept in constructorRef. toJson always writes all eight keys in a
 * fixed order, using the names the reader accepts.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.podcast.PodcastShow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssociatedJsonAdapter(moshi: Moshi) : JsonAdapter<Associated>() {
    /**
     * fromJson depends on this index order: selectName returns 0 for "photos" through 7 for
     * "podcast-shows", and -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "photos", "articles", "videos", "audios", "galleries",
        "blogs", "blogEntries", "podcast-shows"
    )
    /**
     * Each adapter is resolved from Moshi once, when this adapter is built, for a List of the
     * element type. The last argument names the field in error messages.
     */
    private val photosAdapter = moshi.adapter<List<Photo>>(
        Types.newParameterizedType(
            List::class.java,
            Photo::class.java
        ), setOf(), "photos"
    )
    private val articlesAdapter = moshi.adapter<List<Article>>(
        Types.newParameterizedType(List::class.java, Article::class.java),
        setOf(), "articles"
    )
    private val videosAdapter = moshi.adapter<List<Video>>(
        Types.newParameterizedType(
            List::class.java,
            Video::class.java
        ), setOf(), "videos"
    )
    private val audiosAdapter = moshi.adapter<List<Audio>>(
        Types.newParameterizedType(List::class.java, Audio::class.java),
        setOf(), "audios"
    )
    private val galleriesAdapter = moshi.adapter<List<GalleryContent>>(
        Types.newParameterizedType(List::class.java, GalleryContent::class.java),
        setOf(), "galleries"
    )
    private val blogsAdapter = moshi.adapter<List<Blog>>(
        Types.newParameterizedType(List::class.java, Blog::class.java),
        setOf(), "blogs"
    )
    private val blogEntriesAdapter = moshi.adapter<List<BlogEntry>>(
        Types.newParameterizedType(List::class.java, BlogEntry::class.java),
        setOf(), "blogEntries"
    )
    private val podcastShowsAdapter = moshi.adapter<List<PodcastShow>>(
        Types.newParameterizedType(
            List::class.java,
            PodcastShow::class.java
        ), setOf(), "podcastShows"
    )

    @Volatile
    private var constructorRef = null as Constructor<Associated>?

    override fun toString(): String = "GeneratedJsonAdapter(Associated)"
    override fun fromJson(`$reader`: JsonReader): Associated {
        // Each local stays null until its key is read. mask0 starts at -1 with every bit set, and
        // bit i is cleared when option i is read.
        var photos = null as List<Photo>?
        var articles = null as List<Article>?
        var videos = null as List<Video>?
        var audios = null as List<Audio>?
        var galleries = null as List<GalleryContent>?
        var blogs = null as List<Blog>?
        var blogEntries = null as List<BlogEntry>?
        var podcastShows = null as List<PodcastShow>?
        var mask0 = -1
        `$reader`.beginObject()
        while (`$reader`.hasNext()) {
            when (`$reader`.selectName(options)) {
                // An explicit JSON null for a list throws unexpectedNull instead of falling back
                // to the empty default. If a key repeats, the later value overwrites the earlier
                // one.
                0 -> {
                    // photos
                    photos = photosAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "photos",
                        "photos", `$reader`
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // articles
                    articles = articlesAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "articles",
                        "articles", `$reader`
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // videos
                    videos = videosAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "videos",
                        "videos", `$reader`
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // audios
                    audios = audiosAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "audios",
                        "audios", `$reader`
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // galleries
                    galleries = galleriesAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "galleries",
                        "galleries", `$reader`
                    )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // blogs
                    blogs = blogsAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "blogs",
                        "blogs", `$reader`
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // blogEntries
                    blogEntries = blogEntriesAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "blogEntries",
                        "blogEntries", `$reader`
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // podcastShows
                    podcastShows = podcastShowsAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                        "podcastShows",
                        "podcast-shows", `$reader`
                    )
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    `$reader`.skipName()
                    // An unknown key is consumed as its name plus its whole value, so nested
                    // content under it does not disturb the loop.
                    `$reader`.skipValue()
                }
            }
        }
        `$reader`.endObject()
        // 0xffffff00 means the low eight bits are all cleared, so every field was read. Example:
        // with only photos and videos present, mask0 is -1 with bits 1 and 4 cleared, which is
        // 0xfffffffa. That fails this test and takes the reflective path.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are assignable, invoke the constructor
            return Associated(
                photos as List<Photo>, articles as List<Article>, videos as List<Video>,
                audios as List<Audio>, galleries as List<GalleryContent>, blogs as List<Blog>,
                blogEntries as List<BlogEntry>, podcastShows as List<PodcastShow>
            )
        }
        // Constructor call masks our defaults, use reflection to find the correct synthetic
        // DefaultConstructor
        val localConstructor: Constructor<Associated> =
            this.constructorRef ?: Associated::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The default-argument constructor takes the eight lists, the mask and a null marker. Each
        // set bit makes it use that parameter's default. For 0xfffffffa, photos and videos keep
        // their parsed values and the other six fields become empty lists.
        return localConstructor.newInstance(
            photos,
            articles,
            videos,
            audios,
            galleries,
            blogs,
            blogEntries,
            podcastShows,
            mask0,
            null
        )
    }

    /**
     * A null value throws NullPointerException. To write a nullable Associated, wrap this adapter
     * in nullSafe().
     */
    override fun toJson(`$writer`: JsonWriter, value_: Associated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, and the last uses "podcast-shows", so fromJson reads the
        // output back into the same fields.
        `$writer`.beginObject()
        `$writer`.name("photos")
        photosAdapter.toJson(`$writer`, value_.photos)
        `$writer`.name("articles")
        articlesAdapter.toJson(`$writer`, value_.articles)
        `$writer`.name("videos")
        videosAdapter.toJson(`$writer`, value_.videos)
        `$writer`.name("audios")
        audiosAdapter.toJson(`$writer`, value_.audios)
        `$writer`.name("galleries")
        galleriesAdapter.toJson(`$writer`, value_.galleries)
        `$writer`.name("blogs")
        blogsAdapter.toJson(`$writer`, value_.blogs)
        `$writer`.name("blogEntries")
        blogEntriesAdapter.toJson(`$writer`, value_.blogEntries)
        `$writer`.name("podcast-shows")
        podcastShowsAdapter.toJson(`$writer`, value_.podcastShows)
        `$writer`.endObject()
    }
}
