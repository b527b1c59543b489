/*
 * Exercises HistoryNavigator as plain JVM code. setItems seeds a playlist with a featured id, and
 * each navigation call passes the new state to a callback. pushHistory and popHistory keep earlier
 * states to return to.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HistoryNavigatorTest {
    private val navigator = HistoryNavigator()

    @Test
    fun aPlaylistSteppedForwardAndBackIsRestoredFromItsHistory() {
        // Starting at a in [a, b, c], the next id is b.
        navigator.setItems(listOf("a", "b", "c"), "featured", "a", "playlist")
        assertEquals("b", navigator.currentState.nextMediaId)

        navigator.pushHistory(navigator.currentState)
        val seen = mutableListOf<PlaylistState>()
        navigator.navigateForward { seen += it as PlaylistState }
        // Moving forward from a makes b current, with c next and a previous.
        assertEquals(listOf("b", "c", "a"), seen.single().let { listOf(it.currentMediaId, it.nextMediaId, it.previousMediaId) })
        assertTrue(navigator.isForward())

        navigator.navigateBackward { seen += it as PlaylistState }
        assertEquals(PlaylistDirection.BACKWARD, navigator.currentState.direction)
        // Moving backward from b returns to a, whose previous id is the featured video.
        assertEquals(listOf("a", "b", "featured"), navigator.currentState.let { listOf(it.currentMediaId, it.nextMediaId, it.previousMediaId) })

        // Pops the state that was pushed before moving forward, and marks it as restored.
        navigator.popHistory { seen += it as PlaylistState }
        assertEquals("a", navigator.currentState.currentMediaId)
        assertTrue(navigator.currentState.restoredFromBackStack)
        assertTrue(navigator.canAutoAdvance(false))
    }

    @Test
    fun theFirstItemGoesBackToTheFeaturedVideo() {
        navigator.setItems(listOf("a", "b"), "featured", "featured", "playlist")
        assertEquals("a", navigator.currentState.nextMediaId)
        // a is the first item, so its previous id is the featured one. canNavigate accepts
        // featured as the first argument but rejects z, which is in neither the list nor the
        // featured id.
        assertEquals("featured", navigator.previousOf("a"))
        assertTrue(navigator.canNavigate("featured", "x"))
        assertFalse(navigator.canNavigate("z", "x"))
    }
}
