/*
 * Composes a dark and a light-blue themed header with leading logos and checks their text, their
 * heading semantics and which one draws the logo.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeHeadersTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds a header section in which only the text, the logo image and the logo placement vary.
     */
    private fun header(text: String, placement: LogoAlignment) =
        GroupCardSection2(null, text, null, null, ImageModel("http://localhost:8080/logo.png"), null, placement)

    @Test
    fun eachThemedHeaderShowsItsTextAsAHeadingAndItsLogoOnlyOnItsOwnSide() {
        // The image loader is set before setContent, so headers that draw the logo have a loader
        // to use.
        ImageLoaderProvider.INSTANCE.initImageLoader(CoilImageLoader(ApplicationProvider.getApplicationContext()))
        compose.setContent {
            Column {
                // The outer tags let the logo checks below look only inside one header.
                Box(Modifier.testTag("dark")) { DarkThemeHeader(header("Election results", LogoAlignment.LEADING)) }
                Box(Modifier.testTag("lightBlue")) { LightBlueThemeHeader(header("Your local news", LogoAlignment.LEADING)) }
            }
        }

        // Matches any node that has the Heading property set, whatever its value.
        val heading = SemanticsMatcher.keyIsDefined(SemanticsProperties.Heading)
        compose.onNodeWithTag("darkThemeHeader").assertTextEquals("Election results").assert(heading)
        compose.onNodeWithTag("lightBlueThemeHeader").assertTextEquals("Your local news").assert(heading)
        // A leading logo is drawn by the light-blue header only.
        compose.onAllNodes(hasTestTag("headerLogo") and hasAnyAncestor(hasTestTag("dark"))).assertCountEquals(0)
        // onFirst only requires at least one logo node under the light-blue header.
        compose.onAllNodes(hasTestTag("headerLogo") and hasAnyAncestor(hasTestTag("lightBlue"))).onFirst().assertExists()
    }
}
