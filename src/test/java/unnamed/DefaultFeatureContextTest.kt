/*
 * Sets the media placement three times through DefaultFeatureContext.Builder. Build is expected to
 * report the latest placement, while restoreInitialMediaPlacement goes back to the first one and
 * keeps the page name.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultFeatureContextTest {

    @Test
    fun restoringGoesBackToTheFirstPlacementNotThePreviousOne() {
        val builder = DefaultFeatureContext.Builder()
            .setPageName("home")
            .setMediaPlacement("hero")
            .setMediaPlacement("inline")
            .setMediaPlacement("sticky")

        assertEquals(MediaPlacementSpec.MediaPlacementSpecValue("sticky"), builder.build().getSource())

        // hero was the first placement set, so restoring passes over both inline and the current
        // sticky.
        val restored = builder.restoreInitialMediaPlacement().build()

        assertEquals(MediaPlacementSpec.MediaPlacementSpecValue("hero"), restored.getSource())
        assertEquals(PageNameSpec.PageNameSpecValue("home"), restored.toPageName())
        // No content id was set, so the context reports none.
        assertEquals(ContentIdSpec.ContentIdSpecValue("not applicable"), restored.toContentIdentifier())
    }
}
