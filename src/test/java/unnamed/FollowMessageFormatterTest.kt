/*
 * Checks which message FollowMessageFormatter picks for each action and load state, without using
 * real text. A Resources subclass returns "#id" for a string and "#id(args)" when format arguments
 * are given, so the expected values are built from the same resource ids. A null result means no
 * message is shown.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which string a personalization action shows in each load state (the ids stand for the texts). */
@RunWith(RobolectricTestRunner::class)
class FollowMessageFormatterTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built from the app's own assets, display metrics and configuration, so only getString
     * differs from the real resources.
     */
    private val ids = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
        override fun getString(id: Int) = "#$id"
        override fun getString(id: Int, vararg formatArgs: Any?) = "#$id(${formatArgs.joinToString()})"
    }
    /**
     * The ContextWrapper hands ResourceStrings the stubbed resources in place of the app's own.
     */
    private val formatter: ServiceInstance = FollowMessageFormatter(ResourceStrings(object : ContextWrapper(app) {
        override fun getResources() = ids
    }))

    /**
     * CacheKeyPair pairs a content class with an id. The class decides which content-kind string
     * the message uses.
     */
    private fun ref(type: Class<*>, id: String = "c-1") = ComponentContent.CacheKeyPair(type, id)

    @Test
    fun aSucceededActionShowsItsMessageWithTheContentKindOrTheInterestsOwn() {
        // An added bookmark on an ImageAsset formats bookmark_added with bookmark_photo as its
        // argument, which gives the nested "#id(#id)" form.
        assertEquals("#${StringResources15.bookmark_added}(#${StringResources15.bookmark_photo})",
            formatter.format(ContentAction2.AddBookmark(ref(ImageAsset::class.java)), LoadState.Success))
        // For a generic interest tag, the tag's id (here keyRaces) selects the follow message.
        assertEquals("#${StringResources15.live_activity_key_races_follow}",
            formatter.format(ContentAction2.AddFollow(ref(InterestTag.Generic::class.java, "keyRaces")), LoadState.Success))
        assertEquals("#${StringResources15.interest_unfollow}",
            formatter.format(ContentAction2.RemoveFollow(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Success))
        assertNull(formatter.format(ContentAction2.UpdateProgress(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Success))
    }

    @Test
    fun aFailedActionShowsItsErrorAndOnlyADownloadTellsItsStartOrCancel() {
        assertEquals("#${StringResources15.following_error}",
            formatter.format(ContentAction2.AddFollow(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Failure()))
        assertNull(formatter.format(ContentAction2.UpdateDownload(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Failure()))
        // For Download, the load state itself picks the message: Loading gives the started text
        // and Idle gives the cancelled text.
        assertEquals("#${StringResources15.download_started}",
            formatter.format(ContentAction2.Download(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Loading))
        assertEquals("#${StringResources15.download_cancelled}",
            formatter.format(ContentAction2.Download(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Idle))
        assertNull(formatter.format(ContentAction2.CancelDownload(ref(com.evtetec.api.unison.entity.topic.Topic::class.java)), LoadState.Idle))
    }
}
