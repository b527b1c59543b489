/*
 * Draws feed leads through the component catalog built by the Robolectric NewsApplication's
 * appComponent. JSON is parsed with the content API's Moshi adapter for Component and mapped into
 * FeedLeads. Each lead is bound by the catalog into an ItemWrapper and rendered in Compose. The
 * first test nests a title and a mapped card inside a flow container and captures the action
 * emitted on tap. The second maps watch-feed entries through FeedComponentMapper and expects each
 * to bind to a leaf wrapper.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.component.ContentApiTestSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card catalogue the app builds (`AppComponent3.componentCatalog`, ModuleFactoryKt's binders) draws a feed's leads. */
@RunWith(RobolectricTestRunner::class)
class CardCatalogueTest {

    @get:Rule
    val compose = createComposeRule()

    private val components = ContentApiTestSupport.moshi().adapter(Component::class.java)

    @Test
    fun aFlowsTitleAndCardAreDrawnAndATappedCardSendsItsLink() {
        val actions = mutableListOf<ComponentAction>()
        // The lambda passed to componentCatalog receives what bound components emit; collecting
        // into `actions` lets the test inspect the tap.
        val catalog = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.componentCatalog { actions += it }
        val card = components.fromJson(
            """{"type":"card","data":{"card":{"id":"a1","type":"regular","primaryText":"Storm season","actions":{"tap":{"action":"newsapp://topic/storm"}}}}}""",
        ) as CardComponent
        val flow = FeedLead.StandardLead(
            AdaptiveCardModel.Element2.FlowComponent2(
                id = "f1",
                children = listOf(
                    FeedLead.StandardLead(AdaptiveCardModel.Element2.Title2(id = "t1", text = "Top stories")),
                    CardMappingKt.mapCardByType(card.data.card, 0, emptyList(), emptyMap<String, Any>(), null),
                ),
                tags = emptyList(),
                updates = null,
                content = ComponentContent.ImageSourceNone,
            ),
        )

        // A flow lead with children binds to a Container wrapper; any other wrapper would fail
        // this cast.
        val bound = catalog.bind(flow) as ItemWrapper.Container
        // The Container binder gets the lead together with its already bound children, so one
        // composition draws the title and the card.
        compose.setContent { bound.binder.Bind(bound.lead, bound.children) }

        compose.onNodeWithText("Top stories").assertIsDisplayed()
        compose.onNodeWithText("Storm season").performClick()
        // The tap yields exactly one action, pairing the card's primaryText with the URI from the
        // JSON's tap action.
        assertEquals(ComponentAction.Action("Storm season", Uri.parse("newsapp://topic/storm")), actions.single().action)
    }

    @Test
    fun theWatchFeedsAiringOnNowAndProgrammeEntriesAreDrawnByTheAppsBinders() {
        val catalog = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.componentCatalog { }
        val leads = listOf(
            """{"type":"airing-live-now","data":{"id":"n1","title":"The news channel","logo":null,"attributes":{"decoration":"style:dark"}}}""",
            """{"type":"program-entry","data":{"id":"p1","title":"Morning briefing","badge":null,"detailTags":[{"type":"label","title":"Replay"}]}}""",
            """{"type":"program-entry","data":{"id":"p2","title":"Evening report","badge":{"title":"New"},"detailTags":null}}""",
        ).mapIndexed { index, json -> FeedComponentMapper.mapComponent(components.fromJson(json)!!, index - 1, emptyList<String>()) }

        val bound = leads.map { catalog.bind(it) as ItemWrapper.ListItemIcon }
        compose.setContent { Column { bound.forEach { it.binder.Bind(it.lead) } } }

        compose.onNodeWithText("The news channel").assertIsDisplayed()
        // "On Now" is not in the JSON, so it must come from the airing-live-now binder.
        compose.onNodeWithText("On Now").assertIsDisplayed()
        // The JSON's logo is null, and the binder draws the node tagged as its default logo.
        compose.onNodeWithTag("ABC_AIRING_LIVE_NOW_DEFAULT_LOGO").assertIsDisplayed()
        compose.onNodeWithText("Morning briefing").assertIsDisplayed()
        // "Replay" comes from the first entry's detail tag and "New" from the second entry's
        // badge; null badges or tags still render the entry.
        compose.onNodeWithText("Replay").assertIsDisplayed()
        compose.onNodeWithText("New").assertIsDisplayed()
        // Only an entry after the schedule's first is set off by a divider.
        compose.onAllNodesWithTag("PROGRAM_ENTRY_DIVIDER", useUnmergedTree = true).assertCountEquals(1)
    }
}
