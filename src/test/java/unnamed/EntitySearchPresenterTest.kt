/*
 * Connects the entity presenter to a module-built view model in both directions and checks what
 * the presenter renders into a Robolectric activity. presenter.updates() feeds viewModel.process,
 * and the state half of each result goes to presenter.save. The view model reaches a MockWebServer
 * through the real repository, so each test enqueues a response, triggers a load or a UI action,
 * idles the main looper and then takes the recorded request. The courier's handler records every
 * dispatched event in sent, so the tests can check which events a tab tap or a sort pick produced.
 * In init the binding is inflated, set as content and handed to setBinding before either
 * subscription is made.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.search.libsearch.entity.EntityActivity
import com.jalvivik.core.logging.LogEvent
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The entity page's presenter over the view model its module makes: pages rendered, taps sent back. */
@RunWith(RobolectricTestRunner::class)
class EntitySearchPresenterTest {

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Dispatched events in the order the courier hands them over; the tests filter this list by
     * event type.
     */
    private val sent = mutableListOf<EntityEvent>()
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) { sent += event }
    }, CourierContextChain(Single.never<Any>()))

    private val filters = object : Formatter2 {
        override fun format(event: LogEvent): String = event.toString()
        override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
    }

    /**
     * The same wiring as the module test, except that the error callback here discards its
     * arguments.
     */
    private val viewModel = EntitySearchModule().run {
        val model = EntityFetcher.fetchEntity(
            EntityRequest(),
            ContentApiTestSupport.retrofit(server).create(EntityApi::class.java),
            CardFeedMapper(ResourceStrings(context), DeviceInput(context)),
            LayoutSpec({ Single.just("home") }, { Single.just("watch") }, { Single.just("weather") }, { Single.just("news") }),
            filters,
        )
        provideEntityViewModel(
            Robolectric.buildActivity(EntityActivity::class.java).get(),
            createEntityRequest(10, selectMetadataSource(true, model, EmptyStubRepository()), DefaultFeatureContext.Builder(), courier),
            createEntityParams(), createEntityCache(), EntityState(pagingState = PagingState.Loading(true)),
            { _: Any?, _: Any? -> }, BreadcrumbLogger(),
        )
    }

    /**
     * The theme is set on the activity before setup() runs onCreate, so Material views inflated
     * later find a Material3 theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
    }.setup().get()

    private val tabs = FilterTabListener()
    /**
     * Every catalog slot renders through this one simple list-item layout, with a card presenter
     * that emits no events.
     */
    private val layout = ComponentLayout(android.R.layout.simple_list_item_1) { CardPresenter { Observable.empty<Any>() } }
    /**
     * Twenty-six identical entries, one for each slot the catalog constructor takes.
     */
    private val catalog = ComponentCatalog.DefaultComponentCatalog(
        layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout,
        layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout, layout,
    )
    /**
     * Items count as the same when their ids match, and as unchanged when their keys match.
     */
    private val sameKey = object : DiffUtil.ItemCallback<KeyedSource>() {
        override fun areItemsTheSame(old: KeyedSource, new: KeyedSource) = old.id() == new.id()
        override fun areContentsTheSame(old: KeyedSource, new: KeyedSource) = old.key == new.key
    }

    private val url get() = server.url("/entity/politics").toString()
    /**
     * The deeplink of the second filter tab; the tab test expects a request to this path.
     */
    private val videoUrl get() = server.url("/entity/politics/video").toString()

    private val presenter = EntitySearchPresenter(
        ViewBinder(activity), tabs, OptionsListAdapter(3, emptySet(), sameKey), Observable.never<Any>(),
        SnackbarHelper(ResourceStrings(context)), Dependency.Navigate(url, null, emptyList()), 8, catalog,
        activity.savedStateRegistry, { _: Any? -> }, courier, ResourceStrings(context),
        activity.supportFragmentManager, url,
        object : FragmentProvider { override fun create(request: FragmentRequest): Fragment = Fragment() },
    )

    /**
     * The renderer is cast to a three-argument function and called with an inflater, a null parent
     * and false, in the form of a binding inflate call; the cast fails if the renderer has another
     * shape.
     */
    private val binding = (presenter.renderer as (Any?, Any?, Any?) -> Any?)
        .invoke(LayoutInflater.from(activity), null, false) as EntityActivityBinding

    init {
        activity.setContentView(binding.root)
        activity.setSupportActionBar(binding.entityToolBar)
        presenter.setBinding(binding)
        // Updates flow into the view model, and states flow back to the presenter, so a UI action
        // reaches the server without the test calling process.
        presenter.updates().subscribe { viewModel.process(it) }
        viewModel.results().subscribe { presenter.save((it as Pair<*, *>).first as EntityState) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * One page with two filters, "All" at url and "Video" at videoUrl, one card and no further
     * page.
     */
    private fun page(title: String) = ContentApiTestSupport.json("""
        {"title":"$title","pageInfo":{"hasNextPage":false},
         "filters":[{"text":"All","deeplink":"$url"},{"text":"Video","deeplink":"$videoUrl"}],
         "cards":[{"id":"a1","type":"regular","primaryText":"Vote count","content":{"id":"a1","type":"article"}}]}
    """)

    @Test
    fun aTappedFilterTabLoadsItsPageIntoTheScreen() {
        server.enqueue(page("Politics"))
        // Tab index 0, so the "All" tab starts selected.
        viewModel.process(Dependency.LoadPage(url, 0))
        idle()

        assertEquals("Politics", binding.entityToolBarTitle.text.toString())
        // The tabs take their labels, in order, from the text of the response's filters.
        assertEquals(listOf("All", "Video"), (0 until binding.entityTabLayout.tabCount).map { binding.entityTabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, binding.entityTabLayout.visibility)
        // The page has filters and no sorts, so the tab row shows and the sort text stays hidden.
        assertEquals(View.GONE, binding.entitySortText.visibility)
        assertEquals(true, activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
        // Drains the first request so that the next takeRequest returns the one made by the tab
        // selection.
        server.takeRequest()

        server.enqueue(page("Politics: video"))
        // Selecting tab 1 loads that filter's deeplink and sends exactly one TabClicked holding
        // the filter's text and URL.
        binding.entityTabLayout.getTabAt(1)!!.select()
        idle()

        assertEquals("/entity/politics/video", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("Politics: video", binding.entityToolBarTitle.text.toString())
        assertEquals(1, binding.entityTabLayout.selectedTabPosition)
        assertEquals(TabClicked(FilterOption("Video", videoUrl)), sent.filterIsInstance<TabClicked>().single())
    }

    @Test
    fun aFailedPageShowsTheErrorViewWhoseRetryLoadsThePageAgain() {
        // A 500 on the first load shows the error view and leaves the list INVISIBLE, not GONE.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.process(Dependency.LoadPage(url, 0))
        idle()

        assertEquals(View.VISIBLE, binding.entityErrorView.visibility)
        assertEquals(View.INVISIBLE, binding.entityRecyclerView.visibility)
        server.takeRequest()

        server.enqueue(page("Politics"))
        // The retry button reloads the same URL; after success the error view is GONE and the list
        // is visible again.
        binding.entityErrorView.findViewById<View>(R.id.retryButton)!!.performClick()
        idle()

        assertEquals("/entity/politics", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("Politics", binding.entityToolBarTitle.text.toString())
        assertEquals(View.GONE, binding.entityErrorView.visibility)
        assertEquals(View.VISIBLE, binding.entityRecyclerView.visibility)
    }

    /**
     * A page whose sorts use the query name "sort", with the given value selected and two choices:
     * Newest/newest and Oldest/oldest.
     */
    private fun sortedPage(selected: String) = ContentApiTestSupport.json("""
        {"title":"Politics","pageInfo":{"hasNextPage":false},
         "sorts":{"queryName":"sort","selectedValue":"$selected","verticals":[{"text":"Newest","value":"newest"},{"text":"Oldest","value":"oldest"}]},
         "cards":[{"id":"a1","type":"regular","primaryText":"Vote count","content":{"id":"a1","type":"article"}}]}
    """)

    @Test
    fun aSortChosenInTheSortSheetLoadsThePageSortedSo() {
        server.enqueue(sortedPage("newest"))
        viewModel.process(Dependency.LoadPage(url, 0))
        idle()
        server.takeRequest()

        // With sorts and no filters, the tab row and filter text are gone and only the sort text
        // shows; its label is built from the selected choice's text, so "newest" reads "Sorted by
        // Newest".
        assertEquals(View.GONE, binding.entityTabLayout.visibility)
        assertEquals(View.VISIBLE, binding.entitySortText.visibility)
        assertEquals(View.GONE, binding.entityFilterText.visibility)
        assertEquals("Sorted by Newest", binding.sortLabel.text.toString())

        // Clicking the sort text opens the sheet, which the test then finds by this fragment tag.
        binding.entitySortText.performClick()
        idle()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag("com.evtetec.search.libsearch.entity.view.EntitySortFragment") as EntitySortBottomSheetFragment
        server.enqueue(sortedPage("oldest"))
        // Child 1 is "Oldest", so the reload carries sort=oldest and sends a LoadStartEvent
        // holding text, value and query name.
        sheet.binding!!.sortItemList.getChildAt(1).performClick()
        idle()

        val request = server.takeRequest().requestUrl!!
        assertEquals("/entity/politics", request.encodedPath)
        assertEquals("oldest", request.queryParameter("sort"))
        assertEquals("Sorted by Oldest", binding.sortLabel.text.toString())
        assertEquals(LoadStartEvent(PagingParams("Oldest", "oldest", "sort")), sent.filterIsInstance<LoadStartEvent>().single())
    }

    @Test
    fun aSortSheetRenderedAgainSendsTheChoiceOnce() {
        server.enqueue(sortedPage("newest"))
        viewModel.process(Dependency.LoadPage(url, 0))
        idle()
        server.takeRequest()

        binding.entitySortText.performClick()
        idle()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag("com.evtetec.search.libsearch.entity.view.EntitySortFragment") as EntitySortBottomSheetFragment
        // A further state rendered while the sheet is open finds the same sheet again.
        presenter.renderSortSheet(EntityState(pagingState = PagingState.Loading(true), sortEnabled = true), emptyList<Any>())
        // Two responses are queued so that a second reload would also be served; the assert then
        // shows that only one LoadStartEvent is sent for the pick.
        server.enqueue(sortedPage("oldest"))
        server.enqueue(sortedPage("oldest"))
        sheet.binding!!.sortItemList.getChildAt(1).performClick()
        idle()

        assertEquals(listOf(LoadStartEvent(PagingParams("Oldest", "oldest", "sort"))), sent.filterIsInstance<LoadStartEvent>())
    }

    /**
     * Twenty cards with consecutive ids, so cards(0) gives a0 to a19 and cards(20) gives a20 to
     * a39.
     */
    private fun cards(from: Int) = (from until from + 20).joinToString(",") {
        """{"id":"a$it","type":"regular","primaryText":"Card $it","content":{"id":"a$it","type":"article"}}"""
    }

    @Test
    fun aFurtherPageWithMoreToComeKeepsTheListWhereItWasScrolled() {
        server.enqueue(ContentApiTestSupport.json("""{"title":"Politics","pageInfo":{"endCursor":"c2","hasNextPage":true},"cards":[${cards(0)}]}"""))
        viewModel.process(Dependency.LoadPage(url, 0))
        idle()

        // Scrolling to the end of the first page asks for the next one, which also has more after it.
        server.enqueue(ContentApiTestSupport.json("""{"pageInfo":{"endCursor":"c3","hasNextPage":true},"cards":[${cards(20)}]}"""))
        // Scrolling to index 19, the last card of the first page, asks for the next page through
        // cursor "c2".
        binding.entityRecyclerView.scrollToPosition(19)
        // idleFor also moves the looper clock forward by two seconds, so delayed tasks posted in
        // that time run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Twenty cards from each page, 20 + 20 = 40, are in the adapter.
        assertEquals(40, binding.entityRecyclerView.adapter!!.itemCount)
        // A first visible position other than 0 shows that appending the page did not move the
        // list back to the top.
        assertNotEquals(0, (binding.entityRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
