/*
 * Builds the dependencies for the search screen's entity layout. provideSearchLayout reads the
 * search title from string resources. It passes that title to entityLayoutTitle, which returns a
 * composable title renderer, and then puts the renderer into EntityLayoutViewDependencies with the
 * activity's fragment manager, the theme configurations, and playlist playback turned on.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evtetec.abcnews.search.SearchActivity

class SearchLayoutViewDependenciesModule {

    /**
     * The returned lambda captures title, so each call to it only chooses between the content
     * title and that fixed fallback.
     */
    fun entityLayoutTitle(title: String): @Composable (String, CardModel) -> Unit = { contentTitle, entity ->
        // a blank content title falls back to the screen title
        val titleText = contentTitle.takeIf { !it.isBlank() } ?: title

        LayoutThemeAccessor.goose.entityLayout().title().apply {
            // The title is centred on a single line and cut with an ellipsis. It is upper-cased
            // when the theme's allCaps flag is set.
            Text(
                text = if (allCaps) titleText.uppercase() else titleText,
                color = LayoutThemeAccessor.peacock.sigma().textColor(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )
        }
    }

    fun provideSearchLayout(
        activity: SearchActivity,
        config: CuentoApplicationThemeConfiguration,
        customThemeConfiguration: CustomThemeConfiguration,
        layoutThemeConfiguration: LayoutThemeConfiguration,
        stringResources: StringResources
    ) = run<EntityLayoutViewDependencies> {
        // The title is read once here, when the dependencies are built, and is not read again on
        // each recomposition.
        val title = stringResources[StringResourceIds.search_activity_title]

        EntityLayoutViewDependencies(
            bumper                = config,
            layoutTheme           = layoutThemeConfiguration,
            theme                 = customThemeConfiguration,
            fragmentManager       = activity.supportFragmentManager,
            titleProvider         = entityLayoutTitle(title),
            eiffelOptions         = EntityLayoutOptions(_enablePlaylistPlayback = true, EntityLayoutBehavior())
        )
    }
}
