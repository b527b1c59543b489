/*
 * Checks ComponentMapper on feed JSON parsed by a Moshi built from the app's adapter factories
 * plus the raw polymorphic factories. componentFeedSection maps each raw component into a
 * FeedLead, dropping or reshaping some of them, and carries the page info across. dateModel maps a
 * raw date on its own.
 */
package unnamed

import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.raw.RawAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdaptiveCardModel.Element2

/** A fetched component feed mapped into the models the home feed shows. */
@RunWith(RobolectricTestRunner::class)
class ComponentMapperTest {

    private val moshi = Moshi.Builder().apply {
        // Every factory from the combined list is added in order. The cast shows the list's
        // elements are not typed as JsonAdapter.Factory.
        AdapterFactoryProvider().plusDefaults(RawAdapters.polymorphicFactories()).forEach { add(it as JsonAdapter.Factory) }
    }.build()

    @Test
    fun feedComponentsBecomeTheFeedsLeads() {
        val json = """
            {"reflection":"feed/home","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "components":[
              {"type":"heading","data":{"plaintext":"Top stories","level":"h2"}},
              {"type":"body","tags":["politics"],"data":{"plaintext":"Polls closed."}},
              {"type":"variants","data":{"defaultVariant":"b","variantComponents":[
                {"variantIdentifier":"a","availableWhen":{"type":"expression","expression":"x"},
                 "component":{"type":"body","data":{"plaintext":"Variant A"}}},
                {"variantIdentifier":"b","availableWhen":{"type":"expression","expression":"y"},
                 "component":{"type":"body","data":{"plaintext":"Variant B"}}}]}},
              {"type":"byline","data":{"id":"by1","content":null,"plaintext":"By A. Writer",
                "contributions":["writer","editor"],"detailTags":null}},
              {"type":"badge-component","data":{"badge":{"icon":"live","title":"Live"},"accessibilityTitle":"Live now"}},
              {"type":"badge-component","data":{"accessibilityTitle":"No badge"}}]}
        """
        val response = moshi.adapter(ComponentFeedResponse::class.java).fromJson(json)!!

        // The last argument is the section's tags. The other arguments play no part in these
        // assertions.
        val feed = ComponentMapper.componentFeedSection(response, null, null, "home", null, null, listOf("style:leadCard"))

        // Six raw components give five leads. The variants component yields one body, and the last
        // badge-component, which has no badge, is dropped; the destructured badge is therefore the
        // first one.
        val (heading, body, variant, byline, badge) = feed.data.map { (it as FeedLead).detail() }
        assertEquals(5, feed.data.size)
        assertEquals("Top stories", (heading as Element2.Heading2).text)
        // The section's tags reach the card's data as its additional tags.
        body as Element2.Body2
        assertEquals(listOf("politics"), body.tags)
        assertEquals(mapOf("additionalTags" to listOf("style:leadCard")), body.context)
        // The default variant is shown.
        assertEquals("Variant B", (variant as Element2.Body2).text)
        // Roles the byline does not know are skipped.
        assertEquals(listOf(UserContribution.WRITER), (byline as Element2.Byline2).contributions)
        badge as Element2.BadgeComponent2
        // Only the icon and the title come from the JSON badge; the other two fields are null.
        assertEquals(Icon2(null, "live", "Live", null), badge.badge)
        assertEquals("Live now", badge.accessibilityTitle)
        assertEquals("c2", feed.pageInfo!!.value)
        // hasNextPage becomes the page info's flag.
        assertEquals(true, feed.pageInfo!!.flag)
    }

    @Test
    fun adSlotNeedsAProviderTag() {
        val json = """
            {"reflection":"feed/home","components":[
              {"type":"ad-slot","tags":["placement:top"],"data":{"index":0,"pathSuffix":"home/top"}},
              {"type":"ad-slot","tags":["adProvider:","adProvider:gam"],
               "data":{"index":1,"pathSuffix":"home/mid","parameters":{"pos":"2"},"style":"Advertisement"}}]}
        """
        val response = moshi.adapter(ComponentFeedResponse::class.java).fromJson(json)!!

        val feed = ComponentMapper.componentFeedSection(response, null, null, "home", null, null, emptyList<String>())

        // The slot without a named provider is dropped; a blank provider tag is passed over.
        val slot = (feed.data.single() as FeedLead).detail() as Element2.AdSlotCard
        // The provider is taken from the first tag with a non-blank name.
        assertEquals("gam", slot.adProvider)
        assertEquals("home/mid", slot.adUnit)
        // The data's parameters become the targeting, pathSuffix becomes the ad unit, and style
        // becomes the label.
        assertEquals(mapOf("pos" to "2"), slot.targeting)
        assertEquals("Advertisement", slot.label)
    }

    @Test
    fun aDatesSemanticsAreReadFromItsSemanticsNotItsFormat() {
        val date = com.evtetec.api.unison.raw.Date("2024-05-01T10:00:00Z", "relative", "MMM d, yyyy")

        // The semantics come from the "relative" field, not from the date's format pattern.
        assertEquals(DateSemantics.Relative, ComponentMapper.dateModel(date).semantics)
    }
}
