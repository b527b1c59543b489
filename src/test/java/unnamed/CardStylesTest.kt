/*
 * Checks which tags make CardStyles.isLeadCard accept a title element: style:takeover:lead or
 * style:stackedHero count, whatever other tags sit beside them, while plain style:takeover does
 * not.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardStylesTest {

    private fun card(vararg tags: String) = AdaptiveCardModel.Element2.Title2("t1", "Top stories", tags = tags.toList())

    @Test
    fun onlyTheLeadStylesMakeALeadCard() {
        assertTrue(CardStyles.isLeadCard(card("decoration:compact", "style:takeover:lead")))
        assertTrue(CardStyles.isLeadCard(card("style:stackedHero")))
        // The takeover style alone marks the module, not its lead card.
        assertFalse(CardStyles.isLeadCard(card("style:takeover")))
    }
}
