/*
 * Checks how RequestMapper turns gallery actions into events. Share, OpenDeeplink and Scroll each
 * map to a fixed event, and Like maps to null.
 */
package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestMapperTest {

    private val mapper = RequestMapper()
    /**
     * One empty EventPayload2 object serves as both state arguments in every call.
     */
    private val state = object : EventPayload2 {}

    @Test
    fun galleryShareAndDeepLinkActionsBecomeTheirScreenEvents() {
        val share = mapper.map(GalleryAction.Share("Storm", "Storm\nPhotos of the storm", "gallery-7"), state, state)
        val link = Uri.parse("app://story/42")

        // The title and text go into ShareData, and the gallery id is passed beside it.
        assertEquals(ActionEvent2.ShareContent(ShareData("Storm", "Storm\nPhotos of the storm"), "gallery-7"), share)
        assertEquals(ActionEvent2.OpenDeeplink(link), mapper.map(GalleryAction.OpenDeeplink(link), state, state))
        assertEquals(ActionEvent2.Empty2, mapper.map(GalleryAction.Scroll, state, state))
        assertNull(mapper.map(GalleryAction.Like, state, state))
    }
}
