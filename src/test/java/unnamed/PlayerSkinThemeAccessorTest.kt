/*
 * Runs the theme accessor inside a composition where every theme piece and the skin cache are
 * supplied as composition locals. It asks the accessor for three providers' skins in order, then
 * checks both what came back and what was left in the cache map.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSkinThemeAccessorTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun skinsAreBuiltFromTheThemeOncePerKey() {
        val skins = mutableListOf<Skin>()
        // The test owns the cache map, so its keys can be inspected after composition.
        val cache = mutableMapOf<String, Skin>()
        val overflow = IconButtonPlayerControlSkinProvider("overflow.button", 7, useCustomColors = ColorPolicy.OVERFLOW)
        val plain = IconButtonPlayerControlSkinProvider("plain.button", 8)
        // Shares plain's key but differs in icon and colour, so its result shows whether the cache
        // was consulted.
        val sameKey = IconButtonPlayerControlSkinProvider("plain.button", 9, color = Color.Red)

        compose.setContent {
            CompositionLocalProvider(
                ThemeKeys.LocalColorScheme provides ColorSet(Color.White),
                ThemeKeys.LocalOverflowColorScheme provides ThreeColorState(Color.Black, Color.Gray, Color.DarkGray),
                ThemeKeys.LocalStickyColorScheme provides StickyColorScheme(Color.Yellow),
                ThemeKeys.LocalTextStyles provides PlayerTextStyles(TextStyle()),
                ThemeKeys.LocalShapes provides PlayerShapes(),
                ThemeKeys.LocalSkinCache provides cache,
            ) {
                for (provider in listOf(overflow, plain, sameKey)) {
                    // Providers are asked in list order, so plain fills the cache before sameKey
                    // looks it up.
                    skins += PlayerSkinThemeAccessor.INSTANCE.getSkin(provider, currentComposer, 0)
                }
            }
        }
        compose.waitForIdle()

        // The overflow policy takes the overflow scheme's mid colour, no policy the set's colour; a
        // provider whose key is cached gets the skin built first, whatever it gives.
        val plainSkin = IconButtonPlayerControlSkin(8, Color.White, Dp(44f), Dp(24f), Color.Transparent, androidx.compose.ui.graphics.RectangleShape)
        assertEquals(listOf(plainSkin.copy(icon = 7, color = Color.Gray), plainSkin, plainSkin), skins)
        // Three providers leave only two keys: the duplicate key stores nothing new.
        assertEquals(setOf("overflow.button", "plain.button"), cache.keys)
    }
}
