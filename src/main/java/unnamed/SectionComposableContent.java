/*
 * Compose content for one section. render reads the lifecycle and view-model store owners from
 * composition locals, gets a SearchViewModel from the store, sets it up with a
 * SectionViewModelInitializer built from the stored function, input and config, and draws the
 * result with HomeFeedScreenComposables.Content. The set-up screen is remembered in the
 * composition and rebuilt only when the section, lifecycle or store changes. When the group ends,
 * recompose is registered as the restart callback so Compose can run render again with the same
 * section and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SectionComposableContent implements ComposableContent {
    public final Function3 function;
    public final ConfigInput input;
    public final PrismContentConfiguration config;

    public SectionComposableContent(Function3 $function, ConfigInput $input, PrismContentConfiguration $config) {
        this.function = $function;
        this.input = $input;
        this.config = $config;
    }

    /**
     * Restart entry point: runs render again on the given composer with the original flags, OR-ing
     * in bit 1 before updateChangedFlags; the force argument is not read.
     */
    public static Unit recompose(SectionComposableContent content, Section section, int changed, Composer composer, int force) {
        content.render(section, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public final void render(Section section, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-259556591);
        // When the caller set neither bit in 6, dirty records the section's own check: 4 if it
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(section) ? 4 : 2) | changed;
        }
        // The same for this instance within 0x30: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(this) ? 32 : 16;
        }
        // Skipping is possible only when dirty & 0x13 equals 18; e.g. section unchanged (2) plus
        // instance unchanged (16) with bit 1 clear gives 18, and the group jumps to its end.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-259556591, dirty, -1,
                        "com.evtetec.abcnews.home.common.createSectionComposable.<no name provided>.invoke (CommonLayoutSubcomponentModule.kt:185)");
            }
            LifecycleOwner lifecycleOwner = restartComposer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer,
                    LocalViewModelStoreOwner.$stable);
            // Without a store owner no view model can be obtained, so the error is reported and
            // render returns at once.
            if (storeOwner == null) {
                CoroutineErrors.report("Required value was null.");
                return;
            }
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            Function3 createScreen = this.function;
            ConfigInput container = this.input;
            PrismContentConfiguration rendererRegistry = this.config;
            // The non-short-circuit | makes all three changed calls run in every composition.
            boolean invalid = restartComposer.changed(section) | restartComposer.changed(lifecycle)
                    | restartComposer.changed(viewModelStore);
            Object screen = restartComposer.rememberedValue();
            // The view model is built on first composition, when the remembered slot is still
            // empty, or when any tracked input changed; otherwise the remembered screen is reused.
            if (invalid || screen == Composer.Companion.getEmpty()) {
                EmptyViewModelInitializer initializer = EmptyViewModelInitializer.INSTANCE;
                screen = new ViewModelProvider(viewModelStore,
                        new ViewModelFactoryBuilder().addInitializer(SearchViewModel.class, initializer).build())
                        .get(SearchViewModel.class)
                        .setup(section, lifecycle, new SectionViewModelInitializer(createScreen, section, container,
                                rendererRegistry, storeOwner, lifecycleOwner));
                restartComposer.updateRememberedValue(screen);
            }
            HomeFeedScreenComposables.Content((HomeFeedScreen) screen, restartComposer, HomeFeedScreen.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means this group can be restarted later, so it gets a callback that
        // calls recompose with the captured section and flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recompose(this, section, changed, nextComposer, force));
        }
    }
}
