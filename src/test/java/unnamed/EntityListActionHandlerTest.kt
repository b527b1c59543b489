/*
 * Drives EntityListActionHandler with selection events and checks four things: the states it
 * emits, what it saves, what it sends on the courier and the seen flag in shared preferences. Each
 * handler is built from a stub repository, a PreferenceProvider over the entity-selection
 * preferences, an item selector and a RootCourier. The courier has one handler that accepts every
 * event and records it. observe turns one event into a stream, which toList and blockingGet
 * collect, so each test checks the complete list of states in order.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.entity.topic.Topic
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityListActionHandlerTest {

    /**
     * The seen flag is stored under seenKey in these preferences; a successful save is expected to
     * set it.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("entity-selection", Context.MODE_PRIVATE)
    private val seenKey = "onboardingInterestsSelectionComplete"

    private val events = mutableListOf<EntityEvent>()
    /**
     * Accepts every event and appends it, so events holds what the handler sent, in order.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))

    /**
     * A card lead whose content key pairs the Topic class with the id; that key is what saving is
     * expected to send.
     */
    private fun entity(id: String) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = id,
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = GroupCardSection2(null, id, null, null, null, null, null),
            footer = null,
        ),
        ModuleType.INLINE,
        ComponentContent.CacheKeyPair(Topic::class.java, id),
    )

    private val entities = listOf(entity("politics"), entity("sports"), entity("weather"))

    /**
     * Load returns the given leads and save records each list it receives; the saving Completable
     * decides whether a save succeeds or fails.
     */
    private class Repository(
        private val loaded: List<FeedLead>,
        private val saving: Completable = Completable.complete(),
    ) : EntityRepository {
        val saved = mutableListOf<List<ComponentContent.CacheKeyPair>>()
        override fun load(): Single<EntityResult> = Single.just(EntityResult(loaded))
        override fun save(content: List<ComponentContent.CacheKeyPair>): Completable {
            saved += content
            return saving
        }
    }

    /**
     * The default selector returns each lead unchanged, so none are dropped.
     */
    private fun handler(repository: EntityRepository, selector: ItemSelector = ItemSelector { lead, _ -> lead }) =
        EntityListActionHandler(repository, PreferenceProvider(prefs, seenKey), selector, courier)

    @Test
    fun selectingAnEntityMarksOnlyItsPositionSelected() {
        val given = mutableListOf<List<String>>()
        // Records the selection states handed over for each lead and drops the third lead by
        // returning null.
        val selector = ItemSelector { lead, states -> given += states; lead.takeIf { it != entities[2] } }

        val states = handler(Repository(entities), selector)
            .observe(SelectionEvent.UpdateSelected(entities, setOf(1))).toList().blockingGet()

        // Only position 1 is in the selection, so the middle lead alone is passed as selected.
        assertEquals(listOf(listOf("unselected"), listOf("selected"), listOf("unselected")), given)
        // The selector dropped the third entity; the positions go on as given.
        assertEquals(listOf(EntityListState.UpdateSelected(entities.take(2), setOf(1))), states)
    }

    @Test
    fun savingSendsTheChosenEntitiesKeysInListOrderAndMarksTheSelectionSeen() {
        val repository = Repository(entities)

        // Positions are given as 2 then 0, yet the saved keys are expected in list order: politics
        // before weather.
        val states = handler(repository)
            .observe(SelectionEvent.SaveSelection(entities, setOf(2, 0))).toList().blockingGet()

        assertEquals(listOf(listOf(ComponentContent.CacheKeyPair(Topic::class.java, "politics"),
            ComponentContent.CacheKeyPair(Topic::class.java, "weather"))), repository.saved)
        assertEquals(listOf<EntityListState>(EntityListState.ResetState), states)
        assertEquals(listOf<EntityEvent>(SavingStartedEvent), events)
        assertTrue(prefs.getBoolean(seenKey, false))
    }

    @Test
    fun aFailedSaveIsDismissedAndLeavesTheSelectionUnseen() {
        // The save completes with an error instead of succeeding.
        val repository = Repository(entities, Completable.error(IllegalStateException("offline")))

        val states = handler(repository)
            .observe(SelectionEvent.SaveSelection(entities, setOf(1))).toList().blockingGet()

        assertEquals(listOf<EntityListState>(EntityListState.DismissedState), states)
        // The failed save leaves the seen flag unset, so reading it falls back to false.
        assertFalse(prefs.getBoolean(seenKey, false))
    }

    @Test
    fun cancellingReloadsTheEntitiesAndAnEmptyLoadFails() {
        // Cancelling emits a refresh state, then reloads from the repository and emits the loaded
        // entities.
        val reloaded = handler(Repository(entities)).observe(SelectionEvent.CancelSelection).toList().blockingGet()
        assertEquals(listOf(EntityListState.RefreshState, EntityListState.Initialize(entities)), reloaded)
        assertEquals(listOf(SelectionCancelledEvent, EntitiesLoadedEvent), events)

        // A load with no entities yields a failed state after the refresh, instead of Initialize.
        val empty = handler(Repository(emptyList())).observe(SelectionEvent.CancelSelection).toList().blockingGet()
        assertEquals(listOf(EntityListState.RefreshState, EntityListState.FailedState), empty)
    }
}
