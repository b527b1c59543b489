package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

/**
 * Draws a section's [HomeFeedScreen]: its loading view, its error view with retry, or its cards in
 * a list, each drawn by the binder the catalogue bound it to; reaching the end of the list asks for
 * the next page. While it shows, the live updates of the section and its cards apply.
 */
internal object HomeFeedScreenComposables {
    @JvmStatic
    @Composable
    fun Content(screen: HomeFeedScreen) {
        val scope = rememberCoroutineScope()
        LaunchedEffect(screen) {
            if (screen.cards.isEmpty()) screen.refresh()
        }
        val subscriptions = screen.subscriptions
        LaunchedEffect(screen, subscriptions) { screen.followUpdates(subscriptions) }
        Box(Modifier.fillMaxSize().testTag("feed_${screen.arguments.sectionId}")) {
            when (screen.status) {
                HomeFeedScreen.Status.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                HomeFeedScreen.Status.Failed -> TextButton(
                    onClick = { scope.launch { screen.refresh() } },
                    modifier = Modifier.align(Alignment.Center),
                ) { Text(stringResource(StringResourceIds5.error_view_default_retry)) }
                HomeFeedScreen.Status.Loaded -> LazyColumn(Modifier.fillMaxSize()) {
                    itemsIndexed(screen.cards) { index, card ->
                        card.item?.let { Card(it) }
                        if (index == screen.cards.lastIndex && screen.nextCursor != null) {
                            LaunchedEffect(screen.nextCursor) { screen.appendPage() }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Card(card: ItemWrapper) = when (card) {
        is ItemWrapper.ListItemIcon -> card.binder.Bind(card.lead)
        is ItemWrapper.Container -> card.binder.Bind(card.lead, card.children)
    }
}
