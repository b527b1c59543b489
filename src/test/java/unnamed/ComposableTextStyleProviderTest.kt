/*
 * Checks ComposableTextStyleProvider, which picks a Material typography style for a text item from
 * a ListMatcher's answers and a hint string. MaterialTheme.typography can only be read in
 * composition, so both the expected and the found styles are collected inside setContent and
 * compared afterwards.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposableTextStyleProviderTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The matcher's answers are fixed, so each provider exercises one combination of list and map
     * matches.
     */
    private fun provider(list: Boolean, map: Boolean): TextStyleProvider = ComposableTextStyleProvider(object : ListMatcher {
        override fun matchesList(list0: List<*>?) = list
        override fun matchesMap(map0: Map<*, *>?, list0: List<*>?) = map
    })

    @Test
    fun bodyTextTakesThePrimaryStyleWhenTheListMatchesTheSecondaryWhenOnlyTheMapDoesAndOtherHintsNone() {
        val item = mapOf("type" to "paragraph")
        val context = persistentListOf("body")
        val found = mutableListOf<TextStyle3?>()
        val expected = mutableListOf<TextStyle3?>()
        compose.setContent {
            val type = MaterialTheme.typography
            // Same order as the four calls below: bodyLarge, bodyMedium, then null twice.
            expected += listOf(TextStyle3(type.bodyLarge), TextStyle3(type.bodyMedium), null, null)
            found += provider(list = true, map = true).textAppearance(item, context, "BODY_COMPONENT_CONTEXT")
            found += provider(list = false, map = true).textAppearance(item, context, "BODY_COMPONENT_CONTEXT")
            found += provider(list = false, map = false).textAppearance(item, context, "BODY_COMPONENT_CONTEXT")
            // A hint other than the body context gives null even when both the list and the map
            // match.
            found += provider(list = true, map = true).textAppearance(item, context, "HEADLINE_CONTEXT")
        }
        // Waits for composition to finish so both lists are filled before they are compared.
        compose.waitForIdle()

        assertEquals(expected, found)
    }
}
