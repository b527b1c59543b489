/*
 * Binds one inflated condensed-card view twice through the same CardBinder. The first lead is
 * tagged decoration:noBackground, the second has no tags. The content view's background colour is
 * then checked, so the binder must restore what the tag removed rather than rely on a freshly
 * inflated view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legacy card lists' condensed card (card_condensed), bound again as its list recycles it. */
@RunWith(RobolectricTestRunner::class)
class CardBinderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every lead is identical except for its tags, so any difference in the bound view comes from
     * the tag alone.
     */
    private fun lead(tags: List<String>) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.Condensed(
            "story-1", "Polls close", "", ContentType2.ARTICLE, listOf("Politics"),
            Uri.parse("newsapp://article/1"), MediaBadge(), CardStyle(), tags,
        ),
        ModuleType.INLINE,
        ComponentContent.ImageSourceNone,
    )

    @Test
    fun aCardWithoutTheNoBackgroundTagShowsItsBackgroundAfterOneWithIt() {
        // The FrameLayout only supplies layout params; attachToRoot is false, so the card view is
        // not added to it.
        val view = LayoutInflater.from(context).inflate(Layout2.card_condensed, FrameLayout(context), false)
        val binder = CardBinder(view)

        binder.bind(lead(listOf("decoration:noBackground")))
        binder.bind(lead(emptyList()))

        // The literal exceeds Int's range and is a Long in Kotlin, hence toInt() to compare with
        // ColorDrawable.color, an ARGB Int.
        assertEquals(0xFFF2F2F2.toInt(), (view.findViewById<View>(R.id.content)!!.background as ColorDrawable).color)
    }
}
