/*
 * Bundles the collaborators a component feed view needs into one object, with a default for each
 * so a caller overrides only what it changes. The constructor defaults build the renderers,
 * paginators and handlers. The primary and secondary paginators each get their own renderer and
 * carousel instances but share the navigation callbacks of one pageLoader. The deep-link argument
 * is wrapped into a chain exposed as dataStore, while the header-state argument is dropped.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Default expressions run left to right and may read earlier parameters, so pageLoader must stay
 * declared before primaryComponent and secondaryComponent. A caller-supplied pageLoader also feeds
 * its callbacks into both default paginators, while passing a paginator explicitly skips that
 * wiring.
 */
class ComponentFeedViewDependencies(
    val themeConfiguration: ComponentFeedViewDependencies.ThemeConfiguration? = null,
    val feedState: ComponentFeedStyleProvider = DefaultComponentFeedStyleProvider(ComponentFeedStyle.Standard()),
    val feedLayout: ComposableRenderer2 = DefaultComposableRenderer(
        FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing)),
        FeedItemAnimation(),
        itemDecoration = defaultItemDecoration
    ),
    private val cardStyle: CarouselFactory = GridCarouselFactory(
        GridSpec(12, 0f),
        FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing))
    ),
    val pageLoader: NavigationHost = NavigationHost(),
    val primaryComponent: FeedPaginator = DefaultFeedPaginator(
        feedComponentConfiguration(
            ListComposableRenderer(
                defaultItemDecoration,
                FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing)),
                FeedItemAnimation()
            ),
            GridCarouselFactory(
                GridSpec(12, 0f),
                FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing))
            ),
            defaultItemDecoration,
            null,
            mode = ComponentFeedMode.STANDARD,
            navigationCallbacks = pageLoader.navigationCallbacks()
        )
    ),
    val secondaryComponent: FeedPaginator = DefaultFeedPaginator(
        feedComponentConfiguration(
            ListComposableRenderer(
                defaultItemDecoration,
                FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing)),
                FeedItemAnimation()
            ),
            GridCarouselFactory(
                GridSpec(12, 0f),
                FeedLayoutSpec(FeedLayoutSpec.Padded(defaultContentPadding, defaultItemSpacing))
            ),
            defaultItemDecoration,
            null,
            mode = ComponentFeedMode.STANDARD,
            navigationCallbacks = pageLoader.navigationCallbacks()
        )
    ),
    val eventHandler: PrismContentConfiguration? = null,
    headerState: HeaderState? = null,
    val actionHandler: (ContentAction2, LoadState) -> String? = { _, _ -> null },
    val lifecycle: Lifecycle = EmptyLifecycle(),
    val fragmentManager: FragmentManager = object : FragmentManager() {},
    deepLinks: DeepLinkHandler = DefaultDeepLinkHandler(),
    val featureFactory: FeedLoaderFactory = FeedLoaderFactory.Slot(ComponentFeedSlot),
    val listState: ModifierContent = defaultModifierContent(),
    val overflowTitleProvider: (ComponentData) -> String = ::defaultOverflowMenuTitle,
    val transitionSpec: SnackbarActionsFactory = DefaultSnackbarActionsFactory(),
    val menuConfig: PagedDataSource? = null
) {
    // The caller's handler is joined with InternalDeepLinkHandler first, and that pair is then
    // joined with FallbackDeepLinkHandler, so the fallback sits outermost. The constructor's
    // deepLinks value is reachable only through this property.
    val dataStore: DeepLinkHandler = DeepLinkComposer.combine(
        DeepLinkComposer.combine(deepLinks, InternalDeepLinkHandler()),
        FallbackDeepLinkHandler()
    )

    // The header state passed to the constructor is not kept.
    fun getHeaderState(): HeaderState? {
        return null
    }

    // Every field has a default, so ThemeConfiguration() builds a full theme and copy() can swap a
    // single part; the outer themeConfiguration property still defaults to null rather than to
    // this.
    data class ThemeConfiguration(
        val applicationTheme: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),
        val feedConfiguration: ComponentFeedThemeConfiguration = ComponentFeedThemeConfiguration(),
        val customTheme: CustomThemeConfiguration = CustomThemeConfiguration(ThemeDefaults.defaultCustomTheme()),
        val sortMenuThemeConfiguration: SortMenuThemeConfiguration = SortMenuThemeConfiguration()
    )

    // Private slot handed to FeedLoaderFactory.Slot as the default featureFactory.
    private object ComponentFeedSlot : ComposableSlot {
        @Composable
        override fun invoke(index: Int, key: (Any?) -> Unit, content: () -> Unit) {
            // Ignores index and key and only passes content on to DefaultSlotContent.
            DefaultSlotContent(content)
        }
    }
}
