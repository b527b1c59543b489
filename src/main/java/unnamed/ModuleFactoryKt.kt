package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Each factory below builds one binder; where a callback is taken, it is passed unchanged to that
 * binder.
 */
public fun createTransformer(
    payload: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return HeadingComponentBinder(function = payload)
}

public fun createMapperFromFunction(
    function: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return MapperComponentBinder(function)
}

/**
 * Returns the single-parameter ComponentBinder, as do the other source factories and
 * createInterceptor.
 */
public fun createCursorSource(
    resourceLookup: ImageIdResolver
): ComponentBinder.Container {
    return ListNodeComponentBinder(resourceLookup)
}

public fun createSyncTransformer(
    dataSource: CardDataSource,
    listConfiguration: ListFactoryConfiguration,
    resourceLookup: ImageIdResolver,
    function: (Action) -> Unit,
    logger: Logger3
): ComponentBinder.Container {
    // Fallback node binder with default header and content factories, used only when playbackState
    // is null or supplies no binder.
    return NodeComponentBinder(
        dataSource,
        DefaultNodeHeaderFactory(resourceLookup),
        DefaultNodeContentFactory(),
        logger,
        function,
        listConfiguration
    )
}

public fun createBatchEmitter(
    any: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return NoteComponentBinder(any)
}

public fun createFilteredEmitter(
    predicate: (Action) -> Unit,
    transform: ImageUriResolver
): ComponentBinder.ComponentBinder {
    return PhotoComponentBinder(transform, predicate)
}

public fun createEmptyEmitter(): ComponentBinder.ComponentBinder {
    return PullQuoteBinder()
}

public fun createNoOpEmitter(): ComponentBinder.ComponentBinder {
    return TitleComponentBinder()
}

public fun createScopedHandler(
    property: EventBus,
    webViewSettings: WebViewSettings,
    action: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return WebViewComponentBinder(webViewSettings, function = action, eventBus = property)
}

public fun createLifecycleHandler(
    placeholderConfig: PlaceholderConfig
): ComponentBinder.ComponentBinder {
    return LifecycleComponentBinder(placeholderConfig)
}

/**
 * Returns the concrete binder type, unlike the other factories.
 */
public fun createReducer(
    action: (Action) -> Unit
): SegmentedControlComponentBinder<*> {
    return SegmentedControlComponentBinder(function = action)
}

public fun createDefaultSource(): ComponentBinder.Container {
    return DefaultSourceComponentBinder()
}

public fun createWrappedSource(
    property: (Action) -> Unit,
    stackCardConfig: StackCardConfig
): ComponentBinder.Container {
    return StackCardComponentBinder(stackCardConfig, property)
}

/**
 * Always yields null; it backs the default ImageUriResolver in createModuleGraph, so by default no
 * asset resolves to a Uri.
 */
private fun resolveUri(image: ImageAsset): Uri? = null

public fun createResultWrapper(
    badgeStyleProvider: BadgeStyleProvider
): ComponentBinder.ComponentBinder {
    return BadgeBinder2(badgeStyleProvider)
}

public fun createMappingWrapper(
    viewFactory: ViewFactory,
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return MappingComponentBinder(viewFactory, property)
}

public fun createBufferedEmitter(
    transformer: (Action) -> Unit,
    badgeStyleSpecProvider: BadgeStyleSpecProvider
): ComponentBinder.ComponentBinder {
    return CaptionComponentBinder(badgeStyleSpecProvider, transformer = transformer)
}

public fun createCollector(
    stateFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return CollectorComponentBinder(stateFlow)
}

public fun createPublisher(
    stateFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return CondensedInlineComponentBinder(stateFlow)
}

public fun createObserver(
    resultFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return CondensedStackedComponentBinder(resultFlow)
}

public fun createFlowMapper(
    component: (Action) -> Unit,
    resourceLookup: ImageIdResolver
): ComponentBinder.ComponentBinder {
    return EnhancedImmersiveComponentBinder(resourceLookup, component)
}

public fun createTimeoutEmitter(
    result: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return TimeoutComponentBinder(result)
}

public fun createRetryEmitter(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return EnhancedStackedComponentBinder2(function = property)
}

public fun createInterceptor(
    dataSource: CardDataSource,
    listConfiguration: ListFactoryConfiguration,
    property: (Action) -> Unit
): ComponentBinder.Container {
    return GroupComponentBinder(dataSource, listConfiguration, property)
}

public fun createValidator(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return ValidatorComponentBinder(property)
}

public fun createDebounceEmitter(
    state: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return GroupPlaceholderErrorComponentBinder(state)
}

public fun createThrottleEmitter(
    action: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return RegularImmersiveComponentBinder(action)
}

public fun createSampleEmitter(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return RegularInlineComponentBinder(property)
}

public fun createDistinctEmitter(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return DistinctComponentBinder(function = property)
}

public fun createIdleEmitter(): ComponentBinder.ComponentBinder {
    return PlaceholderCardComponentBinder()
}

public fun createSwitchSource(
    carouselFactory: CarouselFactory,
    property: (Action) -> Unit
): ComponentBinder.Container {
    return SwitchComponentBinder(
        carouselFactory,
        property
    )
}

/**
 * Builds a new instance of every binder on each call, all sharing the same function callback.
 * playbackState and eventBus have no default and must always be supplied, though playbackState may
 * be null.
 */
public fun createModuleGraph(
    dataSource: CardDataSource,
    carouselFactory: CarouselFactory,
    listConfiguration: ListFactoryConfiguration = ListFactoryConfiguration(ListSpacing(12, 2.5f), ListOptions()),
    playbackState: PlaybackState3?,
    imageUriResolver: ImageUriResolver = ImageUriResolver(::resolveUri),
    webViewSettings: WebViewSettings = DefaultWebViewSettings,
    resourceLookup: ImageIdResolver = DefaultResourceLookup(),
    badgeViewModelFactory: BadgeViewModelFactory? = null,
    routeCommands: RouteCommands? = null,
    stackCardConfig: StackCardConfig = DefaultStackCardConfig(),
    badgeStyleProvider: BadgeStyleProvider = BadgeDefaults.styleProvider(),
    badgeStyleSpecProvider: BadgeStyleSpecProvider = DefaultBadgeStyleSpecProvider(),
    placeholderConfig: PlaceholderConfig = PlaceholderConfigurationProvider(),
    viewFactory: ViewFactory = ButtonDefaults2.defaultButtonStyleProvider(),
    eventBus: EventBus,
    function: (Action) -> Unit,
    logger: Logger3 = DefaultLogger()
): ComponentCatalog {
    val publisher = createPublisher(function)
    val observer = createObserver(function)
    val collector = createCollector(function)
    val sampleEmitter = createSampleEmitter(function)
    val distinctEmitter = createDistinctEmitter(function)
    val throttleEmitter = createThrottleEmitter(function)
    val timeoutEmitter = createTimeoutEmitter(function)
    val retryEmitter = createRetryEmitter(function)
    val flowMapper = createFlowMapper(function, resourceLookup)
    val interceptor = createInterceptor(dataSource, listConfiguration, function)
    val validator = createValidator(function)
    val debounceEmitter = createDebounceEmitter(function)
    val wrappedSource = createWrappedSource(function, stackCardConfig)
    val defaultSource = createDefaultSource()
    val switchSource = createSwitchSource(carouselFactory, function)
    val resultWrapper = createResultWrapper(badgeStyleProvider)
    val idleEmitter = createIdleEmitter()
    val mappingWrapper = createMappingWrapper(viewFactory, function)
    val noOpEmitter = createNoOpEmitter()
    // badgeViewModelFactory and routeCommands default to null in createModuleGraph and reach the
    // binder as given.
    val routedEmitter = createRoutedEmitter(function, badgeViewModelFactory, routeCommands)
    // A binder supplied by the playback state takes precedence over the default node binder.
    val syncTransformer = playbackState?.createNodeBinder(
        dataSource,
        resourceLookup,
        function,
        listConfiguration
    ) ?: createSyncTransformer(dataSource, listConfiguration, resourceLookup, function, logger)
    // Uses only resourceLookup and takes no callback.
    val cursorSource = createCursorSource(resourceLookup)
    val scopedHandler = createScopedHandler(
        eventBus,
        webViewSettings,
        function
    )
    val mapperFromFunction = createMapperFromFunction(function)
    val filteredEmitter = createFilteredEmitter(function, imageUriResolver)
    val skipEmitter = createSkipEmitter()
    val batchEmitter = createBatchEmitter(function)
    val emptyEmitter = createEmptyEmitter()
    val cancelledEmitter = createCancelledEmitter()
    val completedEmitter = createCompletedEmitter()
    val errorEmitter = createErrorEmitter()
    val transformer = createTransformer(function)
    val reducer = createReducer(function)
    val bufferedEmitter = createBufferedEmitter(function, badgeStyleSpecProvider)
    val paddedSource = createPaddedSource()
    val lifecycleHandler = createLifecycleHandler(placeholderConfig)
    // Arguments are positional and most share the type ComponentBinder.ComponentBinder, so a reordering
    // here still compiles but hands binders to the wrong slots.
    return ComponentCatalog.DefaultComponentCatalog(
        publisher, observer, collector, sampleEmitter, distinctEmitter, throttleEmitter,
        timeoutEmitter, retryEmitter, flowMapper, interceptor, validator, debounceEmitter,
        wrappedSource, defaultSource, switchSource, resultWrapper, idleEmitter, mappingWrapper,
        noOpEmitter, routedEmitter, syncTransformer, cursorSource, scopedHandler,
        mapperFromFunction, filteredEmitter, skipEmitter, batchEmitter, emptyEmitter,
        cancelledEmitter, completedEmitter, errorEmitter, transformer, reducer,
        bufferedEmitter, paddedSource, lifecycleHandler
    )
}

public fun createRoutedEmitter(
    property: (Action) -> Unit,
    componentType: BadgeViewModelFactory?,
    commands: RouteCommands?
): ComponentBinder.ComponentBinder {
    return RoutedComponentBinder(
        componentType,
        commands,
        property
    )
}

public fun createSkipEmitter(): ComponentBinder.ComponentBinder {
    return DekComponent2()
}

public fun createCancelledEmitter(): ComponentBinder.ComponentBinder {
    return DateComponentBinder()
}

public fun createCompletedEmitter(): ComponentBinder.ComponentBinder {
    return BylineComponentBinder()
}

public fun createErrorEmitter(): ComponentBinder.ComponentBinder {
    // The error binder starts with an empty ErrorCollection.
    return CompositeSuspendHandler(ErrorCollection(emptyList()))
}

public fun createPaddedSource(): ComponentBinder.Container {
    // Both layout states use zero padding with an 8.dp value.
    return PaddedComponentBinder(
        ContainerThemes(
            ContainerThemes.SpacingValues(PaddingValues(), 8.dp),
            ContainerThemes.SpacingValues(PaddingValues(), 8.dp)
        )
    )
}
