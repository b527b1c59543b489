/*
 * Top-level factories that each build one new binder or container, and createModuleGraph, which
 * calls every factory once and passes the 36 results to a DefaultComponentCatalog. The graph hands
 * its single action callback to every factory that takes one, so actions from all bound components
 * reach one handler. eventBus goes only to the web view binder.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import unnamed.ComponentAction as Action

/**
 * Each factory below builds one binder; where a callback is taken, it is passed unchanged to that
 * binder. A slot whose own binder is out of the build gets a binder of the same kind (a card
 * binder of its level, the flow's container, the body's text, the placeholder card).
 */
public fun createTransformer(
    payload: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // createBufferedEmitter and createRoutedEmitter build this same binder type; each call makes a
    // separate instance, so the catalog holds three RoutedComponentBinder objects sharing one
    // callback.
    return RoutedComponentBinder(payload)
}

public fun createMapperFromFunction(
    function: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return MapperComponentBinder(function)
}

public fun createCursorSource(): ComponentBinder.Container {
    // Delegates to createPaddedSource, so cursorSource gets its own PaddedComponentBinder with the
    // same spacing as the other padded slots.
    return createPaddedSource()
}

public fun createSyncTransformer(): ComponentBinder.Container {
    // The node binder (NodeComponentBinder) is out of the build: a container lays its children out.
    return createPaddedSource()
}

public fun createBatchEmitter(
    any: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return NoteComponentBinder(any)
}

public fun createFilteredEmitter(
    predicate: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // The placeholder card fills five catalog slots, each as a separate instance: filteredEmitter,
    // reducer, resultWrapper, idleEmitter and errorEmitter.
    return PlaceholderCardComponentBinder()
}

public fun createEmptyEmitter(): ComponentBinder.ComponentBinder {
    return PullQuoteBinder()
}

public fun createNoOpEmitter(): ComponentBinder.ComponentBinder {
    return TitleComponentBinder()
}

public fun createScopedHandler(
    property: Courier,
    action: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // Each message the web view passes back is cast with as to ComponentAction before it reaches
    // action; a message of any other type throws at that cast instead of reaching the callback.
    return WebViewComponentBinder(onMessage = { action(it as Action) }, config = property)
}

public fun createLifecycleHandler(): ComponentBinder.ComponentBinder {
    return LifecycleComponentBinder()
}

/**
 * The segmented control's binder (SegmentedControlComponentBinder) is out of the build: the
 * placeholder card stands in its slot.
 */
public fun createReducer(
    action: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return PlaceholderCardComponentBinder()
}

public fun createDefaultSource(): ComponentBinder.Container {
    // Apart from createSwitchSource, this is the only factory returning a Container that does not
    // go through createPaddedSource.
    return DefaultSourceComponentBinder()
}

public fun createWrappedSource(
    property: (Action) -> Unit
): ComponentBinder.Container {
    // Like createInterceptor, this returns a padded container built by createPaddedSource.
    return createPaddedSource()
}

public fun createResultWrapper(): ComponentBinder.ComponentBinder {
    return PlaceholderCardComponentBinder()
}

public fun createMappingWrapper(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return MappingComponentBinder(property)
}

public fun createBufferedEmitter(
    transformer: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return RoutedComponentBinder(transformer)
}

public fun createCollector(
    stateFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // createCollector, createPublisher and createObserver all build this binder type, so the
    // catalog gets three separate CollectorComponentBinder instances wired to the same callback.
    return CollectorComponentBinder(stateFlow)
}

public fun createPublisher(
    stateFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return CollectorComponentBinder(stateFlow)
}

public fun createObserver(
    resultFlow: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return CollectorComponentBinder(resultFlow)
}

public fun createFlowMapper(
    component: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // createFlowMapper, createTimeoutEmitter and createRetryEmitter each build a
    // TimeoutComponentBinder, so three catalog slots hold this binder type.
    return TimeoutComponentBinder(component)
}

public fun createTimeoutEmitter(
    result: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return TimeoutComponentBinder(result)
}

public fun createRetryEmitter(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return TimeoutComponentBinder(property)
}

public fun createInterceptor(
    property: (Action) -> Unit
): ComponentBinder.Container {
    return createPaddedSource()
}

public fun createValidator(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return ValidatorComponentBinder(property)
}

public fun createDebounceEmitter(
    state: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // The debounce slot is filled by a GroupPlaceholderErrorComponentBinder that receives the
    // callback.
    return GroupPlaceholderErrorComponentBinder(state)
}

public fun createThrottleEmitter(
    action: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    // createThrottleEmitter, createSampleEmitter and createDistinctEmitter each build a
    // DistinctComponentBinder; the last passes the callback by its parameter name, function.
    return DistinctComponentBinder(action)
}

public fun createSampleEmitter(
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return DistinctComponentBinder(property)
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
    property: (Action) -> Unit
): ComponentBinder.Container {
    // SwitchComponentBinder is returned as a Container, not as a ComponentBinder.
    return SwitchComponentBinder(
        property
    )
}

/**
 * Builds a new instance of every binder on each call, all sharing the same function callback.
 * eventBus (the web view's courier) has no default and must always be supplied.
 */
internal fun createModuleGraph(
    eventBus: Courier,
    function: (Action) -> Unit
): ComponentCatalog2 {
    val publisher = createPublisher(function)
    val observer = createObserver(function)
    val collector = createCollector(function)
    val sampleEmitter = createSampleEmitter(function)
    val distinctEmitter = createDistinctEmitter(function)
    val throttleEmitter = createThrottleEmitter(function)
    val timeoutEmitter = createTimeoutEmitter(function)
    val retryEmitter = createRetryEmitter(function)
    val flowMapper = createFlowMapper(function)
    val interceptor = createInterceptor(function)
    val validator = createValidator(function)
    val debounceEmitter = createDebounceEmitter(function)
    val wrappedSource = createWrappedSource(function)
    val defaultSource = createDefaultSource()
    val switchSource = createSwitchSource(function)
    val resultWrapper = createResultWrapper()
    val idleEmitter = createIdleEmitter()
    val mappingWrapper = createMappingWrapper(function)
    val noOpEmitter = createNoOpEmitter()
    val routedEmitter = createRoutedEmitter(function)
    val syncTransformer = createSyncTransformer()
    // Takes no callback.
    val cursorSource = createCursorSource()
    // This is the only factory that receives eventBus; the web view binder gets it as its config.
    val scopedHandler = createScopedHandler(
        eventBus,
        function
    )
    val mapperFromFunction = createMapperFromFunction(function)
    val filteredEmitter = createFilteredEmitter(function)
    // skipEmitter, emptyEmitter, cancelledEmitter, completedEmitter and errorEmitter take no
    // callback, so the binders made here get no action handler.
    val skipEmitter = createSkipEmitter()
    val batchEmitter = createBatchEmitter(function)
    val emptyEmitter = createEmptyEmitter()
    val cancelledEmitter = createCancelledEmitter()
    val completedEmitter = createCompletedEmitter()
    val errorEmitter = createErrorEmitter()
    val transformer = createTransformer(function)
    val reducer = createReducer(function)
    val bufferedEmitter = createBufferedEmitter(function)
    // paddedSource is built separately from cursorSource, syncTransformer, wrappedSource and
    // interceptor, so the catalog ends up with five distinct PaddedComponentBinder instances.
    val paddedSource = createPaddedSource()
    val lifecycleHandler = createLifecycleHandler()
    // Arguments are positional and most share the type ComponentBinder.ComponentBinder, so a reordering
    // here still compiles but hands binders to the wrong slots.
    return ComponentCatalog2.DefaultComponentCatalog(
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
    property: (Action) -> Unit
): ComponentBinder.ComponentBinder {
    return RoutedComponentBinder(
        property
    )
}

public fun createSkipEmitter(): ComponentBinder.ComponentBinder {
    // DekComponent2 is returned here as a ComponentBinder with no arguments.
    return DekComponent2()
}

public fun createCancelledEmitter(): ComponentBinder.ComponentBinder {
    return DateComponentBinder()
}

public fun createCompletedEmitter(): ComponentBinder.ComponentBinder {
    return BylineComponentBinder()
}

public fun createErrorEmitter(): ComponentBinder.ComponentBinder {
    // No ad binder is in the build (CompositeSuspendHandler is the ads' handler chain).
    return PlaceholderCardComponentBinder()
}

public fun createPaddedSource(): ComponentBinder.Container {
    // Both SpacingValues get PaddingValues(), which is 0.dp on every side, plus 8.dp, so every
    // padded container in the catalog uses these same numbers.
    return PaddedComponentBinder(
        ContainerThemes(
            ContainerThemes.SpacingValues(PaddingValues(), 8.dp),
            ContainerThemes.SpacingValues(PaddingValues(), 8.dp)
        )
    )
}
