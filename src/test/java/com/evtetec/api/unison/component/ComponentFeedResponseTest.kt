/*
 * Decodes one component feed JSON with a Moshi built only from AdapterFactoryProvider's defaults
 * plus RawAdapters' polymorphic factories, with no Retrofit or server involved. The single test
 * covers the feed's reflection and page info, four components, a body's behaviours, links and
 * refresh, and the associated article's lead entities and content components. Unknown types at
 * each level become a fallback value instead of an error: UnsupportedPayload for feed components,
 * ContentData.Invalid and ArticleComponent.Invalid inside the article.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.ContentData
import com.evtetec.api.unison.raw.RawAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdapterFactoryProvider
import unnamed.UnsupportedPayload

/** A component feed read through the raw factories plus AdapterFactoryProvider's defaults. */
@RunWith(RobolectricTestRunner::class)
class ComponentFeedResponseTest {

    /**
     * Moshi tries factories in the order they were added. plusDefaults is handed the raw factories
     * and returns the combined set, whose elements are cast to JsonAdapter.Factory one by one.
     */
    private val moshi = Moshi.Builder().apply {
        AdapterFactoryProvider().plusDefaults(RawAdapters.polymorphicFactories()).forEach { add(it as JsonAdapter.Factory) }
    }.build()

    @Test
    fun feedReadsItsComponentsPageAndAssociatedArticle() {
        // The components are in a fixed order (heading, body, image, then the unknown "poll")
        // because the destructuring below reads them by position.
        val json = """
            {"reflection":"feed/top-stories","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "components":[
              {"type":"heading","data":{"plaintext":"Top stories","level":"h2"}},
              {"type":"body","tags":["politics"],
               "data":{"plaintext":"Polls closed at 8.",
                       "behaviors":[{"type":"expandable","collapsedLineCount":3,"collapsedCharacterCount":140}],
                       "links":[{"start":0,"length":5,"url":"https://localhost/polls"}]},
               "refresh":{"type":"fastcast","data":{"id":"topic-7"}}},
              {"type":"image","data":{"image":{"url":"https://localhost/i.jpg","ratio":"16:9"}}},
              {"type":"poll","data":{}}],
             "associated":{"articles":[{"id":"a1","title":"Polls","subtitle":null,
               "metadata":{"accessibilityCaption":null,"canonicalUrl":null,"container":null,"contributors":null,
                           "created":null,"excerpt":null,"layoutUrl":null,"modified":null,"published":null,"taxonomy":null},
               "content":{"lead":{"immersive":false,"entities":[{"type":"video","id":"v1"},{"type":"quiz","id":"q1"}]},
                          "components":[{"type":"body","plaintext":"Text.","links":null,"styling":null},{"type":"map"}]}}]}}
        """

        val feed = moshi.adapter(ComponentFeedResponse::class.java).fromJson(json)!!

        assertEquals("feed/top-stories", feed.reflection)
        assertEquals("c2", feed.pageInfo!!.endCursor)
        assertEquals(true, feed.pageInfo!!.hasNextPage)
        // Destructuring takes the first four list elements in order, so adding a component before
        // "poll" would shift what unknown refers to.
        val (heading, body, image, unknown) = feed.components
        assertEquals("h2", (heading as HeadingComponent).data.level)
        assertEquals("Top stories", heading.data.plaintext)
        // Used as a statement, the cast smart-casts body to BodyComponent for the lines that
        // follow, and throws if it is some other type.
        body as BodyComponent
        assertEquals(listOf("politics"), body.tags)
        assertEquals("Polls closed at 8.", body.data.plaintext)
        // The one behaviour keeps its type and counts in order: type "expandable", 3 collapsed
        // lines, 140 collapsed characters.
        assertEquals(ExpandableBodyBehaviour("expandable", 3, 140), body.data.behaviors!!.single())
        // The link's url is compared through toString because its decoded type is not a String.
        assertEquals("https://localhost/polls", body.data.links!!.single().url.toString())
        assertEquals(Updates.Fastcast(Updates.Fastcast.Data("topic-7")), body.refresh)
        assertEquals("https://localhost/i.jpg", (image as ImageComponent).data.image.url)
        assertEquals("16:9", image.data.image.ratio)
        // The "poll" component with empty data is the same shared UnsupportedPayload instance as
        // any other unknown type.
        assertSame(UnsupportedPayload.INSTANCE, unknown)

        val content = feed.associated.articles.single().content
        // The video entity keeps its id and type, while the unknown quiz entity becomes Invalid
        // with both fields null.
        assertEquals(listOf(ContentData.Video("v1", "video"), ContentData.Invalid(null, null)), content.lead!!.entities)
        // The body component's null links and styling stay null, and the unknown "map" component
        // becomes Invalid(null).
        assertEquals(listOf(ArticleComponent.Body("Text.", null, null), ArticleComponent.Invalid(null)), content.components)
    }
}
