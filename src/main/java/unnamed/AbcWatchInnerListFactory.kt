/*
 * Wraps another ListFactory, hands every member to it, and changes only List, which rewrites its
 * inputs before calling the inner factory. Style tags in list decide three steps. Items may be
 * filtered against a clock that is refreshed each minute. A column-based item width may get a new
 * column count. The layout configuration may be swapped for a ShowsModuleLayoutConfiguration built
 * with the stored showsModuleStyle. The filtered items, not the originals, feed the width step.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AbcWatchInnerListFactory(
    private val innerFactory: ListFactory,
    private val showsModuleStyle: String,
) : ListFactory by innerFactory {
    @Composable
    override fun List(
        items: ImmutableList,
        configuration: PrismContentConfiguration,
        factoryConfiguration: ListFactoryConfiguration,
        list: List<String>,
        function: @Composable (Any?, Int) -> Unit,
    ) {
        // Filtering must run first, because the width step below inspects the filtered items.
        val filteredItems = filterComponents(items, list)
        val adjustedConfiguration = adjustConfiguration(configuration, list, filteredItems)
        val adjustedFactoryConfiguration = adjustListFactoryConfiguration(configuration, factoryConfiguration, list)

        innerFactory.List(
            filteredItems,
            adjustedConfiguration,
            adjustedFactoryConfiguration,
            list,
            function
        )
    }

    @Composable
    private fun adjustListFactoryConfiguration(
        configuration: PrismContentConfiguration,
        factoryConfiguration: ListFactoryConfiguration,
        list: List<String>
    ): ListFactoryConfiguration {
        // The layout is replaced only when list has "style:showsModule", the window width class is
        // not Compact and groupStyle is LayoutConfig.Horizontal. Any other case returns the input
        // unchanged.
        return if (!list.contains("style:showsModule")) factoryConfiguration
        else if (CuentoApplicationTheme.localWindowSizeClass.current == WindowWidthSizeClass.Compact) factoryConfiguration
        else if (configuration.groupStyle is LayoutConfig.Horizontal) {
            factoryConfiguration.copy(
                layoutConfiguration = ShowsModuleLayoutConfiguration(
                    oldConfig = factoryConfiguration.layoutConfiguration,
                    showsModuleStyle = showsModuleStyle,
                )
            )
        } else factoryConfiguration
    }

    @Composable
    private fun filterComponents(
        items: ImmutableList,
        list: List<String>,
    ): ImmutableList {
        // The time is kept in remembered state, so each write from the effect recomposes and
        // changes the remember key below.
        var millis by remember { mutableLongStateOf(System.currentTimeMillis()) }

        val liveEPGFeaturedModuleStyle = list.contains("style:livePlayerEPG")
        // Keyed on items and list, so the loop restarts when either changes. Without the
        // livePlayerEPG style the effect ends at once.
        LaunchedEffect(items, list) {
            if (liveEPGFeaturedModuleStyle) {
                // Refresh the timestamp every minute so the list gets filtered again.
                while (isActive) {
                    delay(60000L)
                    millis = System.currentTimeMillis()
                }
            }
        }

        // The filter result is recomputed only when items, the style flag or millis change. For
        // example, a new millis every 60000 ms reruns filterByPublishDate with that time.
        return remember(
            items, liveEPGFeaturedModuleStyle, millis
        ) {
            if (liveEPGFeaturedModuleStyle) {
                filterByPublishDate(
                    items, timestamp = millis, skip = 3
                )
            } else items
        }
    }

    @Composable
    private fun adjustConfiguration(
        configuration: PrismContentConfiguration,
        list: List<String>,
        items: ImmutableList,
    ): PrismContentConfiguration {
        val carouselStyle =
            list.contains("style:carousel") || list.contains("style:carousel:live")
        // The column count is adjusted if the carousel style is present or containsNoLoadingItems
        // returns true.
        val onlyContainsLoadingItems = containsNoLoadingItems(items)
        val applies = carouselStyle || onlyContainsLoadingItems

        // A width in any unit other than COLUMNS becomes null, so the configuration passes through
        // unchanged.
        val itemWidth = configuration.itemWidth?.takeIf {
            it.unit == SpacingUnit.COLUMNS
        }

        return if (applies && itemWidth != null) {
            configuration.copy(
                itemWidth = itemWidth.copy(
                    columnCount = adjustedColumnCountForWatchInnerList(
                        columnCount = itemWidth.columnCount,
                        carouselStyle = carouselStyle,
                        onlyContainsLoadingItems = onlyContainsLoadingItems,
                    ),
                )
            )
        } else configuration
    }

    companion object
}
