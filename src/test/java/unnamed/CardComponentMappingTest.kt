/*
 * Feeds card JSON through the content API's Moshi adapter and then
 * FeedComponentMapper.mapComponent(component, index, tags). The tests inspect the resulting lead's
 * detail(). They cover how video tags become behaviour flags and when a container supplies a
 * playlist id. They also cover how playlist entries key their content by type, and how a divider's
 * tag list is read.
 */
package unnamed

import android.net.Uri
import com.evtetec.abcnews.cfa.model.core.DividerComponent
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Card components of a feed read by the app's adapters (the "type" labels of CardSubtypes) and mapped into leads. */
@RunWith(RobolectricTestRunner::class)
class CardComponentMappingTest {

    private val components = ContentApiTestSupport.moshi().adapter(Component::class.java)

    @Test
    fun videoBehavioursComeFromExactTagsAndOnlyAPlaylistContainerGivesThePlaylist() {
        // "Behavior:inline-playable" has a capital B, and inlinePlayable comes out false, so tags
        // match case for case.
        val video = components.fromJson("""
            {"type":"video","tags":["behavior:autoplay","Behavior:inline-playable","behavior:sticky"],
             "data":{"id":"v1","content":{"id":"c1","type":"video"},"mediaRatio":"16:9",
                     "container":{"id":"pl9","type":"playlist"},"overrideTitle":"Live coverage",
                     "playlist":[{"id":"r1","type":"video"},{"id":"r2","type":"video"}]}}
        """)!!
        val inShow = components.fromJson("""
            {"type":"video","data":{"id":"v2","content":{"id":"c2","type":"video"},"container":{"id":"s4","type":"show"}}}
        """)!!

        // The index passed here, 2, comes back unchanged as detail.index.
        val detail = FeedComponentMapper.mapComponent(video, 2, emptyList<String>()).detail() as AbcVideoComponentDetail
        val other = FeedComponentMapper.mapComponent(inShow, 0, emptyList<String>()).detail() as AbcVideoComponentDetail

        assertTrue(detail.inlineAutoplay)
        assertTrue(detail.sticky)
        assertFalse(detail.inlinePlayable)
        assertFalse(detail.tapToPlayInline)
        // The container's id becomes playlistId only because its type is "playlist"; the show
        // container below leaves playlistId null but is still kept as `container`.
        assertEquals("pl9", detail.playlistId)
        // Content is keyed by its model class (Video2 for type "video") plus its id, and each
        // playlist entry is keyed the same way.
        assertEquals(ComponentContent.CacheKeyPair(Video2::class.java, "c1"), detail.content)
        assertEquals(listOf("r1", "r2").map { ComponentContent.CacheKeyPair(Video2::class.java, it) }, detail.playlist)
        assertEquals("Live coverage", detail.overrideTitle)
        assertEquals(2, detail.index)
        assertNull(other.playlistId)
        assertEquals("s4", other.container!!.id)
        assertFalse(other.inlineAutoplay)
        // A video without a playlist gets an empty list, not null.
        assertEquals(emptyList<ComponentContent>(), other.playlist)
    }

    @Test
    fun aPlaylistEntryKeysItsContentByTypeAndOneWithoutTitleGivesNoLead() {
        // The three mapped results are destructured in JSON order: titled video, titled story,
        // untitled video.
        val (video, article, untitled) = listOf(
            """{"type":"playlist-entry","data":{"title":"Watch","content":{"id":"c1","type":"video"},
                "actions":{"tap":{"action":"abcnews://video/c1"}},"tags":["style:compact"]}}""",
            """{"type":"playlist-entry","data":{"title":"Read","content":{"id":"c2","type":"story"}}}""",
            """{"type":"playlist-entry","data":{"content":{"id":"c3","type":"video"}}}""",
        ).map { FeedComponentMapper.mapComponent(components.fromJson(it)!!, 0, emptyList<String>()) }

        val watch = video.detail() as PlaylistEntryItem
        assertEquals(ComponentContent.CacheKeyPair(Video2::class.java, "c1"), watch.content)
        // tapAction is parsed from actions.tap.action, and the entry's own tags are kept.
        assertEquals("abcnews://video/c1", watch.tapAction.toString())
        assertEquals(listOf("style:compact"), watch.tags)
        // A missing published field becomes an empty string.
        assertEquals("", watch.published)
        val read = article.detail() as PlaylistEntryItem
        // Content type "story" is keyed by Article2.
        assertEquals(ComponentContent.CacheKeyPair(Article2::class.java, "c2"), read.content)
        // Without actions the tap action is Uri.EMPTY rather than null.
        assertEquals(Uri.EMPTY, read.tapAction)
        // An entry without a title maps to no lead at all.
        assertNull(untitled)
    }

    @Test
    fun aDividerWithoutTagsHasNoneButANullTagListFails() {
        // An absent tags field reads as an empty list, but an explicit null is rejected by Moshi
        // with JsonDataException.
        assertEquals(emptyList<String>(), (components.fromJson("""{"type":"divider","data":{}}""") as DividerComponent).tags)

        assertThrows(JsonDataException::class.java) {
            components.fromJson("""{"type":"divider","data":{},"tags":null}""")
        }
    }
}
