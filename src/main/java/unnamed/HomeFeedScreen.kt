package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.util.Log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

/**
 * A section's feed screen, as the section renderer (`SectionComposableContent`) keeps it for a
 * section: its [arguments], the feed [repository] (`ComponentFeedRepository2` at the content API)
 * the card [catalog] its cards are drawn with and the live [updates] (`AppComponent3.componentUpdates`).
 * It loads the section's feed from the section's source, refreshes it, appends the next page by the
 * feed's cursor (leaving out the ids shown), fills its placeholders (a placeholder that finds
 * nothing or fails goes), retries a failed load and applies the live updates of the section and its
 * cards. A card the catalogue finds no binder for is not drawn.
 *
 * The first commit's form of this screen (`ComponentFeedDependencies`, `ComponentFeedAssembly`,
 * `ComponentFeedActionProcessor`) stays out of the build (see the README); this is the part of it
 * the home tabs call.
 */
internal class HomeFeedScreen(
    val arguments: ScreenArguments,
    val repository: ContentRepository,
    val catalog: ComponentCatalog2,
    val updates: Presenter,
    val pageSize: Int? = 50,
) {
    sealed interface Status {
        data object Loading : Status
        data object Loaded : Status
        data object Failed : Status
    }

    var status: Status by mutableStateOf(Status.Loading)
        private set

    /** A card of the feed: the id it was shown under (its live updates name it), its lead and what the catalogue bound it to (null: no binder). */
    data class Card(val id: String, val lead: FeedLead, val item: ItemWrapper?)

    /** The feed's cards in order. */
    var cards: List<Card> by mutableStateOf(emptyList())
        private set

    /** The cursor of the next page; null when there is none. */
    var nextCursor: String? by mutableStateOf(null)
        private set

    private var appending = false

    private val source: DataSource4
        get() = arguments.section?.dataSource ?: DataSource4.FeedSource(arguments.sectionId)

    /** The first page (a refresh loads it again); a failure shows the retry. */
    suspend fun refresh() {
        status = Status.Loading
        status = try {
            show(load(repository.observeUpdates(ComponentModel(source))), append = false)
            fillPlaceholders()
            Status.Loaded
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(TAG, "feed of section ${arguments.sectionId} failed", e)
            Status.Failed
        }
    }

    /** The next page after the cursor, appended; nothing while a page is coming or when there is none. */
    suspend fun appendPage() {
        val cursor = nextCursor ?: return
        if (appending) return
        appending = true
        try {
            val shown = cards.map { it.id }
            show(load(repository.observe(ComponentModel(source, config = ModelConfig.PageParams(cursor, pageSize, shown)))), append = true)
            fillPlaceholders()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(TAG, "next page of section ${arguments.sectionId} failed", e)
        } finally {
            appending = false
        }
    }

    private suspend fun load(feed: Observable<*>): ComponentFeed =
        feed.subscribeOn(Schedulers.io()).firstOrError().await() as ComponentFeed

    /** Each placeholder card (a group's or a section's) replaced by what the repository finds for it, or dropped. */
    private suspend fun fillPlaceholders() {
        cards.filter { isPlaceholder(it.lead) }.forEach { placeholder ->
            val found = try {
                repository.find(placeholder.lead).subscribeOn(Schedulers.io()).awaitSingleOrNull() as FeedLead?
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                null
            }
            cards = if (found == null) cards.filterNot { it.id == placeholder.id }
            else cards.map { if (it.id == placeholder.id) Card(it.id, found, bind(found)) else it }
        }
    }

    private fun isPlaceholder(lead: FeedLead) =
        lead is FeedLead.CardLead && lead.detail is AdaptiveCardModel.GroupItem.GroupPlaceholder ||
            lead is FeedLead.StandardLead && lead.detail is AdaptiveCardModel.Element2.Placeholder2

    private fun show(feed: ComponentFeed, append: Boolean) {
        val bound = feed.data.filterIsInstance<FeedLead>().map { Card(it.detail().id, it, bind(it)) }
        cards = if (append) cards + bound else bound
        nextCursor = feed.pageInfo?.takeIf { it.flag == true }?.value
    }

    /**
     * What the section and its cards are updated by: the section's messages, and each card's (a
     * component's update topic goes with the component's id).
     */
    val subscriptions: List<FastcastMessage>
        get() = (arguments.section?.updates.orEmpty() + cards.mapNotNull { card ->
            when (val message = card.lead.detail().updates) {
                is FastcastMessage.FastcastUpdate -> FastcastMessage.ComponentFastcastUpdate(card.id, message)
                else -> message
            }
        }).distinct()

    /**
     * Applies the live updates of [subscriptions] until cancelled: a component's update replaces its
     * card, a removal drops it, a batch applies each, a new feed for the section loads it again.
     */
    suspend fun followUpdates(subscriptions: List<FastcastMessage>) {
        if (subscriptions.isEmpty()) return
        updates.clear()
        subscriptions.forEach(updates::attach)
        try {
            Observable.merge(subscriptions.map { updates.observe(it) }).asFlow().collect { apply(it as ComponentUpdate) }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(TAG, "live updates of section ${arguments.sectionId} failed", e)
        }
    }

    private suspend fun apply(update: ComponentUpdate) {
        when (update) {
            is ComponentUpdate.UpdateComponent -> cards = cards.map { if (it.id == update.id) Card(it.id, update.data, bind(update.data)) else it }
            is ComponentUpdate.RemoveComponent -> cards = cards.filterNot { it.id == update.id }
            is ComponentUpdate.Batch -> update.updates.forEach { apply(it) }
            is ComponentUpdate.Feed -> refresh()
            is ComponentUpdate.FunctionalReplaceComponent -> Unit
        }
    }

    private fun bind(lead: FeedLead): ItemWrapper? = try {
        catalog.bind(lead)
    } catch (e: RuntimeException) {
        Log.w(TAG, "no card binder for ${lead.detail()::class.java.simpleName}")
        null
    }

    private companion object {
        const val TAG = "HomeFeedScreen"
    }
}
