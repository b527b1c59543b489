package unnamed

import android.net.Uri
import com.evtetec.model.core.DownloadState
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverflowDetailFactoryTest {

    /**
     * Emits the given items and completes, so calling it with no items gives a source that
     * completes at once.
     */
    private fun source(vararg items: Any) = object : ComponentSource {
        override fun getObservable(): Observable<*> = Observable.fromArray(*items)
    }

    private val uris = DeepLinkUriBuilder("abcnews", mapOf(Video2::class to "video"))

    private fun lead(personalization: Map<String, Any?>) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = "group-1",
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = GroupCardSection2(null, "Top Stories", null, null, null, null, null),
            footer = null,
        ),
        ModuleType.INLINE,
        ComponentContent.CacheKeyPair(Video2::class.java, "v1"),
        personalization,
    )

    /**
     * Generic types are erased, so the keys stay ValueState objects at runtime despite the map's
     * declared String key type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun keyed(vararg entries: Pair<ValueState, ValueState.AsyncValue>) =
        mapOf(*entries) as Map<String, Any?>

    @Test
    fun offersEachEntryFromTheLeadsStates() {
        // Bookmarked true gives REMOVE_FROM_LIBRARY, COMPLETE_ERROR gives a retry download entry,
        // and a progress state updating from unknown gives MARK_AS_UNREAD.
        val lead = lead(keyed(
            NoopHandler.INSTANCE to ValueState.AsyncValue.Value(BookmarkState(true)),
            DownloadStateKey to ValueState.AsyncValue.Value(DownloadState.COMPLETE_ERROR),
            ProgressStateKey to ValueState.AsyncValue.Updating(ValueState.AsyncValue.Unknown),
        ))

        val details = OverflowDetailFactory(uris, source("card")).loadOverflowDetails(lead).blockingGet()

        assertEquals(
            listOf(
                // The referenced content carries no payload, so nothing is offered to share.
                null,
                OverflowComponentDetail("1", Uri.parse("abcnews://video/v1"), StringResources15.view_issue_details,
                    OverflowComponentDetail.Icon.Resource(DrawableResources.icon_info_circle)),
                OverflowComponentDetail("2", OverflowActions.REMOVE_FROM_LIBRARY, StringResources15.remove_from_library,
                    OverflowComponentDetail.Icon.Resource(DrawableResources.icon_bookmarked)),
                OverflowComponentDetail("3", OverflowActions.DOWNLOAD, StringResources15.download_failed,
                    OverflowComponentDetail.Icon.Resource(DrawableResources.icon_retry)),
                OverflowComponentDetail("4", OverflowActions.MARK_AS_UNREAD, StringResources15.mark_as_unread,
                    OverflowComponentDetail.Icon.Resource(DrawableResources.icon_success_active)),
            ),
            details,
        )
    }

    @Test
    fun emptySourceOffersOnlyShareAndView() {
        // Even with a download state present, the empty source leaves out the download entry, so
        // only two slots remain.
        val lead = lead(keyed(DownloadStateKey to ValueState.AsyncValue.Updating(ValueState.AsyncValue.Unknown)))

        val details = OverflowDetailFactory(uris, source()).loadOverflowDetails(lead).blockingGet() as List<*>

        assertEquals(2, details.size)
        assertEquals(
            OverflowComponentDetail("1", Uri.parse("abcnews://video/v1"), StringResources15.view_issue_details,
                OverflowComponentDetail.Icon.Resource(DrawableResources.icon_info_circle)),
            details[1],
        )
    }

    @Test
    fun downloadEntryFollowsTheDownloadState() {
        val factory = OverflowDetailFactory(uris, source())
        // Calls the download entry builder directly with the key k, bypassing the component
        // source.
        fun entry(state: ValueState.AsyncValue) =
            factory.overflowComponentDetailDownloadOrNull(lead(keyed(DownloadStateKey to state)), "k")

        // QUEUED shows a progress icon, INCOMPLETE_PAUSED offers download again, COMPLETE_SUCCESS
        // offers removal, and an unknown state gives no entry at all.
        assertEquals(OverflowComponentDetail.Icon.Progress(DrawableResources.icon_download_progress),
            entry(ValueState.AsyncValue.Value(DownloadState.QUEUED))?.icon)
        assertEquals(OverflowActions.DOWNLOAD, entry(ValueState.AsyncValue.Value(DownloadState.INCOMPLETE_PAUSED))?.action)
        assertEquals(OverflowActions.REMOVE_DOWNLOAD, entry(ValueState.AsyncValue.Value(DownloadState.COMPLETE_SUCCESS))?.action)
        assertEquals(null, entry(ValueState.AsyncValue.Unknown))
    }
}
