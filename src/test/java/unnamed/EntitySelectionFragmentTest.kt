/*
 * Hosts EntitySelectionFragment in an AppCompatActivity through MviCycleFacade, with a
 * hand-written IntentProcessor standing in for the view model. Tests push states into the
 * BehaviorSubject states, and the cycle renders each one onto the binding. Every intent the view
 * emits is appended to intents and never answered, so only show can change what is on screen. The
 * binding is assigned inside the BindingFactory callback that createView invokes during init, and
 * it stays unset until that call. show pushes a state and idles the main looper before the test
 * reads any views.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtetec.api.unison.entity.topic.Topic
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The entity selection's view in its MVI cycle, hosted as the screen's activity hosts it (MviCycleFacade over the binding). */
@RunWith(RobolectricTestRunner::class)
class EntitySelectionFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
    }.setup().get()

    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    /**
     * A list entry built around an ErrorGroup whose id and header text are both the given id,
     * keyed by the Topic class and that id.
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

    private val entities = listOf(entity("politics"), entity("sports"))

    /**
     * Every one of the 26 catalog slots uses this layout and its ViewBinder.
     */
    private val layout = ComponentLayout(0) { ViewBinder(it) }
    private val catalog = ComponentCatalog.DefaultComponentCatalog(
        layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout,
        layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout,
    )
    private val sameKey = object : DiffUtil.ItemCallback<KeyedSource>() {
        override fun areItemsTheSame(old: KeyedSource, new: KeyedSource) = old.id() == new.id()
        override fun areContentsTheSame(old: KeyedSource, new: KeyedSource) = old.key == new.key
    }
    /**
     * Sets only a LinearLayoutManager and ignores the config, spacing and item lookup it is
     * passed.
     */
    private val linear = object : LayoutBinder {
        override fun bind(view: RecyclerView, config: LayoutConfig, spacing: Float?, itemAt: (Int) -> FeedLead) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
    }

    /**
     * The header passed here supplies the title and subtitle that the first test reads from the
     * binding.
     */
    private val screen = EntitySelectionFragment(
        catalog, ReactiveListAdapter(emptySet(), sameKey), ActivityHelper(activity), SnackbarHelper(ResourceStrings(activity)),
        linear, PrismContentConfiguration(LayoutDefaults.verticalConfig),
        SelectionHeader(TitleContent.Text("Choose your interests"), "Pick at least one"), null, courier,
        activity.savedStateRegistry, { _: Any? -> },
    )

    /**
     * A BehaviorSubject replays its latest value to a late subscriber, so a state pushed before
     * the cycle subscribes is not lost.
     */
    private val states = BehaviorSubject.create<Pair<EventPayload2, Event2?>>()
    private val intents = mutableListOf<MviAction>()
    private lateinit var binding: ActivityEntitySelectionBinding

    init {
        val processor = object : IntentProcessor<EventPayload2, Event2> {
            // Only records the intent; no state follows from it, which keeps the assertions on
            // intents independent of rendering.
            override fun process(intent: MviAction) { intents += intent }
            override fun results(): Observable<Pair<EventPayload2, Event2?>> = states
            override fun stop() {}
        }
        val cycle = MviCycle(screen, processor, NoOpEventListener(), {})
        val observer = LifecycleRelayObserver(cycle, { Unit }, { Unit }, emptyList<Any>())
        val noState = object : StateHandler {
            override fun saveState() = Bundle()
            override fun restoreState(state: Bundle) {}
        }
        // State is registered with the activity's savedStateRegistry under "ENTITY_SELECTION", and
        // noState saves an empty Bundle and restores nothing.
        val facade = MviCycleFacade(screen, noState, observer, VisibilityEventSource(), StateContext(activity.savedStateRegistry, "ENTITY_SELECTION"))
        // As MviActivity2 hosts a view of a layout binding: inflated with the view's inflater, set as the content.
        facade.createView(object : LifecycleViewFactoryHost.BindingFactory {
            override fun getLifecycle(): Lifecycle = activity.lifecycle
            override fun createBinding(layoutId: Int, inflater: Function3<Any?, Any?, Any?, Any?>): ViewBinding {
                // The view is inflated against the content frame without attaching, then set as
                // the activity's content, with the binding kept for the tests.
                binding = inflater(LayoutInflater.from(activity), activity.findViewById<ViewGroup>(android.R.id.content), false) as ActivityEntitySelectionBinding
                activity.setContentView(binding.root)
                return binding
            }
        })
    }

    private fun show(state: ContentState, finished: Boolean = false) {
        // Each state is paired with a null event.
        states.onNext(EntitySelectionViewState(state, finished) to null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLoadedEntitiesShowUnderTheHeaderAndSaveSendsTheSelection() {
        // Index 1 is selected, so the save button is enabled, and the save intent carries the list
        // of entities with the selection as setOf(1).
        show(ContentState.Loaded(entities, listOf(1), false))

        assertEquals("Choose your interests", binding.entitySelectionTitle.text.toString())
        assertEquals("Pick at least one", binding.entitySelectionSubtitle.text.toString())
        assertEquals(View.VISIBLE, binding.entitySelectionTitle.visibility)
        assertEquals(View.GONE, binding.loadingSpinner.visibility)
        assertEquals(View.VISIBLE, binding.entitiesRecycler.visibility)
        assertTrue(binding.buttonSet.saveButton.isEnabled)

        // Both clicks happen before one idle, and the intents are recorded in click order.
        binding.buttonSet.saveButton.performClick()
        binding.buttonSet.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SelectionEvent.SaveSelection(entities, setOf(1)), SelectionEvent.CancelSelection), intents)
    }

    @Test
    fun aFailedSaveClearsTheSelectionAndAFinishedSelectionClosesTheScreen() {
        // An empty selection with the last argument true disables save, and rendering alone emits
        // ClearSelection once.
        show(ContentState.Loaded(entities, emptyList(), true))

        assertFalse(binding.buttonSet.saveButton.isEnabled)
        assertEquals(listOf<MviAction>(SelectionEvent.ClearSelection), intents)

        // An error state shows the error container and hides the list, and its retry button emits
        // RetryLoad.
        show(ContentState.Error)
        assertEquals(View.VISIBLE, binding.errorContainer.visibility)
        assertEquals(View.GONE, binding.entitiesRecycler.visibility)
        binding.errorContainer.findViewById<View>(R.id.retryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SelectionEvent.RetryLoad, intents.last())

        // finished set to true makes the activity finish, even with an error content state.
        show(ContentState.Error, finished = true)
        assertTrue(activity.isFinishing)
    }
}
