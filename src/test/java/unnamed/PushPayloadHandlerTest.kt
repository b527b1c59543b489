/*
 * Checks how the push handler turns a blog push into a feed update. The blog id is taken from the
 * topic and the layout for it is fetched. The section's feed source then becomes the update, keyed
 * by the message's number.
 */
package unnamed

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushPayloadHandlerTest {

    private class Layouts : HeroRepositoryBase() {
        val asked = mutableListOf<String>()

        override fun fetchLayout(url: String): Single<Layout?> {
            // Records each requested url, so tests can tell whether a layout fetch happened.
            asked += url
            val section = Section(
                "s1", "Live", DataSource4.FeedSource("/blogs/12345/feed"), emptyList(), Section.Toolbar(emptyList()),
                null, emptyList(),
            )
            return Single.just(Layout(id = url, sections = listOf(section)))
        }
    }

    private val layouts = Layouts()
    private val handler = PushPayloadHandler(layouts)
    private val topic = FastcastMessage.Fastcast("gp-blog-12345")

    /**
     * Every message carries number 7 and the blog topic; only the type and the JSON payload vary.
     */
    private fun push(type: PushType, json: String) = PushMessage(7, "gp-blog-12345", PushMessage.Payload(type, json))

    @Test
    fun anUpdatePushFetchesTheBlogsLayoutAndUpdatesItsFeed() {
        val update = handler.handle(topic, push(PushType.PUSH, """{"a":"UPDATE"}""")).blockingGet()

        // The update uses the message number 7 as a string. The layout was requested with the blog
        // id 12345, cut from the topic.
        assertEquals(ComponentUpdate.Feed("7", DataSource4.FeedSource("/blogs/12345/feed")), update)
        assertEquals(listOf("12345"), layouts.asked)
    }

    @Test
    fun replaysOtherActionsAndUnreadablePayloadsGiveNoUpdate() {
        assertEquals(null, handler.handle(topic, push(PushType.REPLAY, """{"a":"UPDATE"}""")).blockingGet())
        assertEquals(null, handler.handle(topic, push(PushType.PUSH, """{"a":"DELETE"}""")).blockingGet())
        assertEquals(null, handler.handle(topic, push(PushType.PUSH, """{"b":1}""")).blockingGet())
        // None of these cases fetches a layout at all.
        assertEquals(emptyList<String>(), layouts.asked)
    }

    @Test
    fun anUpdateForABlogWhoseLayoutHasNoSectionsGivesNoUpdate() {
        val noSections = PushPayloadHandler(object : HeroRepositoryBase() {
            override fun fetchLayout(url: String): Single<Layout?> = Single.just(Layout(id = url, sections = emptyList()))
        })

        assertEquals(null, noSections.handle(topic, push(PushType.PUSH, """{"a":"UPDATE"}""")).blockingGet())
    }
}
