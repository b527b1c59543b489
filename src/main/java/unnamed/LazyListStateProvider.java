/*
 * Supplies, inside a composition, the scroll state of a lazy list or grid. It reads a list of
 * scroll-state sources from a composition local and takes its last entry. It then unwraps either
 * that entry's list state or its grid state; any other kind raises an error.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;

import java.util.List;

/**
 * Provides the lazy list or lazy grid scroll state for ads from the
 * current composition.
 */
public final class LazyListStateProvider extends ResourceProvider {

    @Override
    public ScrollableState getScrollState(Composer $composer, int $changed) {
        // Opens a replace group that endReplaceGroup closes before the normal return.
        $composer.startReplaceGroup(1494066767);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1494066767, $changed, -1, "com.example.app.application.injection.TaboolaAdModule.provideLazyListStateProvider.<no name provided>.<get-state> (AdSubcomponent.kt:167)");
        }

        CompositionLocal scrollLocal = ScrollLocals.localScrollStates();
        List providableList = (List) $composer.consume(scrollLocal);

        ScrollableStateSource scrollState = (ScrollableStateSource) CollectionLookups.last(providableList);
        ListScrollState scrollState2 = scrollState.getState();

        final ScrollableState state;
        // ForList yields its list state and ForGrid its grid state; both are returned as the
        // shared ScrollableState type.
        if (scrollState2 instanceof ListScrollState.ForList) {
            state = ((ListScrollState.ForList) scrollState2).getListState();
        } else if (scrollState2 instanceof ListScrollState.ForGrid) {
            state = ((ListScrollState.ForGrid) scrollState2).getGridState();
        } else {
            CoroutineErrors.error("No lazy scroll state provided!");
            return null;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceGroup();
        return state;
    }
}
