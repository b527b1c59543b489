/*
 * Tests CacheStore2.fetchMediaItems against a stub loader registered for FlowType.CfaFlow,
 * checking both the Single it returns and what the MediaItemCallback hears. The callback appends
 * to `heard` in call order, so each test asserts the exact sequence. The request's tag is
 * announced first, then either the first item found or the error's reason. storeAnswering builds a
 * new store whose loader answers with the given Single.
 */
package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Single
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CacheStore2Test {
    /**
     * Holds "requested <tag>" strings from onRequested, whole items from onResult and only the
     * ErrorCode reason from onError, so one list can compare all three kinds.
     */
    private val heard = mutableListOf<Any?>()
    private val callback = object : MediaItemCallback {
        override fun onRequested(tag: String?) { heard += "requested $tag" }
        override fun onResult(item: MediaItem2) { heard += item }
        override fun onError(error: MediaException) { heard += error.reason }
    }
    private val request = PodcastQueryParams(tag = "ep-1", label = "podcast", podcastId = "pod-7")

    private fun item(id: String) = MediaItem2(
        id = id, title = "Episode $id", duration = 1200,
        source = MediaSourceInfo2(SourceLocation.Remote(URL("http://localhost:8080/a/$id.mp3")), StreamProvider2.PboProvider),
        contentType = ContentType7.ON_DEMAND, authenticationTypes = emptyList(),
    )

    /**
     * The loader ignores its params, URL and callback and returns the same Single every time, so
     * each test controls the outcome only through `answer`.
     */
    private fun storeAnswering(answer: Single<List<MediaItem2>>) = CacheStore2().apply {
        registerLoader(FlowType.CfaFlow, object : DataSourceLoader {
            override fun loadMediaItems(requestParams: ValueMap, requestUrl: URL?, callback: MediaItemCallback?) = answer
        })
    }

    @Test
    fun theFirstItemFoundIsReportedAndTheListReturned() {
        val items = listOf(item("a"), item("b"))

        val result = storeAnswering(Single.just(items)).fetchMediaItems(FlowType.CfaFlow, request, null, callback).blockingGet()

        assertSame(items, result)
        // Only the first of the two items reaches onResult, although the whole list comes back as
        // the result.
        assertEquals(listOf("requested ep-1", items[0]), heard)
    }

    @Test
    fun anEmptyAnswerOrAFailedLoadFailsWithAMediaErrorTheCallbackHears() {
        val empty = storeAnswering(Single.just(emptyList())).fetchMediaItems(FlowType.CfaFlow, request, null, callback)
        assertEquals(ErrorCode.INVALID_MEDIA, (empty.blockingGetError() as MediaException).reason)

        val failed = storeAnswering(Single.error(java.io.IOException("offline"))).fetchMediaItems(FlowType.CfaFlow, request, null, callback)
        val error = failed.blockingGetError() as MediaException
        assertEquals("offline", error.message)

        // `heard` is shared by both fetches, so the two sequences appear back to back: an empty
        // list reports INVALID_MEDIA, while a failed load reports UNEXPECTED_ERROR and keeps the
        // IOException's message.
        assertEquals(listOf("requested ep-1", ErrorCode.INVALID_MEDIA, "requested ep-1", ErrorCode.UNEXPECTED_ERROR), heard)
    }

    @Test
    fun aFlowTypeWithNoLoaderFailsWithoutLoading() {
        // No loader is registered here, yet onRequested still fires before the failure.
        val error = CacheStore2().fetchMediaItems(FlowType.CfaFlow, request, null, callback).blockingGetError() as MediaException

        assertEquals("DataSourceType does not exist, unable to request MediaItem", error.message)
        assertEquals(listOf("requested ep-1", ErrorCode.UNEXPECTED_ERROR), heard)
    }
}

/**
 * test() subscribes, and errors().single() throws unless exactly one error arrived, so a Single
 * that succeeds fails the calling test here.
 */
private fun Single<*>.blockingGetError(): Throwable = test().errors().single()
