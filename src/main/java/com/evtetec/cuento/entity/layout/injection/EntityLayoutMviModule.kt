/*
 * Turns events published on the RelayHub into EntityLayoutIntent streams for the entity layout's
 * MVI graph, and supplies the objects those streams and the view depend on. New Android intents
 * carrying an identifier extra, section navigation events and display option events each map to
 * their own Observable of intents. connectIntentSource adds the initial Load intent. The view
 * relay is taken from whichever concrete view Dagger supplies, while the listeners, share menu
 * provider, lifecycle stream and intent subject come from plain factory methods. The
 * AndroidMviModule parent fixes the intent, state, view and view model types.
 */
package com.evtetec.cuento.entity.layout.injection

import android.os.Build
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.cuento.entity.layout.EntityLayoutIdentifier
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView
import com.evtetec.cuento.entity.layout.view.SearchClearListener
import com.evtetec.cuento.entity.layout.view.SearchViewOnQueryTextListener
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutIntent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareMenuItemProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.courier.Courier
import com.evtetec.model.core.DisplayOptionType
import com.evtetec.mvi.connectIntentSourceWithRelay
import com.evtetec.mvi.connectIntentSourceWithoutLifecycle
import com.evtetec.mvi.relay.DisplayOptionEvent
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.NewIntentEvent
import com.evtetec.mvi.relay.RelayHub
import com.evtetec.mvi.relay.SectionNavigationEvent
import com.evtetec.mvi.relay.ViewEventRelay
import com.evtetec.mvi.view.AndroidMviView
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Provides the MVI dependencies of the entity layout.
 */
@Module
internal class EntityLayoutMviModule : AndroidMviModule<EntityLayoutIntent, EntityLayoutViewState, AndroidMviView<EntityLayoutIntent, EntityLayoutViewState>, EntityLayoutViewModel>() {

    @Provides
    fun provideNewIntentObservable(relay: RelayHub): Observable<EntityLayoutIntent> =
        relay.observable(NewIntentEvent::class.java).flatMap { event ->
            val intent = event.intent
            // The typed overload of getParcelableExtra exists only from API 33 (TIRAMISU), so
            // older devices fall back to the deprecated reified form; both read the same
            // ARGUMENT_ID key.
            val arg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ARGUMENT_ID", EntityLayoutIdentifier::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<EntityLayoutIdentifier>("ARGUMENT_ID")
            }
            // An intent without the extra yields null and emits nothing, so only identifiers that
            // are present reach the LayoutSelected mapping below.
            if (arg == null) Observable.empty() else Observable.just(arg)
        }.map { layoutId -> EntityLayoutIntent.LayoutSelected(layoutId) }

    @Provides
    fun provideSearchClearListener(): SearchClearListener = SearchClearListener()

    @Provides
    fun provideSearchViewOnQueryTextListener(): SearchViewOnQueryTextListener =
        SearchViewOnQueryTextListener()

    /**
     * Each SectionNavigationEvent becomes exactly one SectionNavigation intent, with its groupId
     * and pageId passed through unchanged.
     */
    @Provides
    fun provideSectionNavigationIntentObservable(relay: RelayHub): Observable<EntityLayoutIntent> =
        relay.observable(SectionNavigationEvent::class.java).flatMap { event ->
            Observable.just(EntityLayoutIntent.SectionNavigation(event.groupId, event.pageId))
        }

    @Provides
    fun provideShareMenuItemProvider(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        shareApplicationData: ShareApplicationData,
        courier: Courier
    ): ShareMenuItemProvider =
        ShareMenuItemProvider(activityHelper, stringHelper, shareApplicationData, courier)

    /**
     * Takes the relay from the concrete view type. Any other AndroidMviView implementation makes
     * provision fail with an IllegalStateException that names its class.
     */
    @Provides
    fun provideViewRelay(
        view: AndroidMviView<EntityLayoutIntent, EntityLayoutViewState>
    )
            : ViewEventRelay = when (view) {
        is EntityLayoutViewBindingView -> view.relay()
        is EntityLayoutComposeView -> view.relay()
        else -> error("Unknown view type: ${view::class.java.name}.")
    }

    @Provides
    fun provideDisplayOptionIntentObservable(
        relay: RelayHub,
        initialLayoutIdentifier: EntityLayoutIdentifier
    ): Observable<EntityLayoutIntent> =
        relay.observable(DisplayOptionEvent::class.java).flatMap { event ->
            val displayOptionType = DisplayOptionType.forValue(event.displayOptionValue)
            // Only typed identifiers can be re-targeted to another display option.
            if (initialLayoutIdentifier is EntityLayoutIdentifier.Typed && displayOptionType != null) {
                // Example: the initial identifier is Typed with contentId C, and
                // DisplayOptionType.forValue resolves the event value to type T; the result is
                // LayoutSelected(Typed(C, T)). The content stays fixed and only the type follows
                // the chosen option.
                Observable.just(
                    EntityLayoutIntent.LayoutSelected(
                        EntityLayoutIdentifier.Typed(
                            contentId = initialLayoutIdentifier.contentId,
                            contentType = displayOptionType
                        )
                    )
                )
            } else {
                // The event is dropped without emitting anything when the option value is
                // unrecognised (forValue returns null) or the initial identifier is not Typed.
                Observable.empty()
            }
        }

    @Provides
    fun connectIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        layoutIdentifier: EntityLayoutIdentifier,
        configuration: EntityLayoutConfiguration,
        lifecycleEventRelay: LifecycleEventRelay,
        dependencies: EntityLayoutDependencies
    ): Observable<EntityLayoutIntent> {
        // The Load intent, and the zone feature values inside it, are built once when this binding
        // is provided, not on each subscription.
        val intent = EntityLayoutIntent.Load(layoutIdentifier, dependencies.zoneFeatureValuesProvider.get())
        // The configuration flag chooses between connecting through the lifecycle relay and
        // connecting without lifecycle events; both paths receive the same Load intent.
        return when (configuration.isUsingLifecycleConnectionStrategy) {
            true -> viewModelStoreOwner.connectIntentSourceWithRelay(lifecycleEventRelay, intent)
            false -> viewModelStoreOwner.connectIntentSourceWithoutLifecycle(intent)
        }
    }

    @Provides
    fun provideLifecycleObservable(relay: LifecycleEventRelay): Observable<LifecycleEvent> =
        relay.observable()

    /**
     * A PublishSubject replays nothing, so a subscriber sees only intents pushed after it
     * subscribes; this method has no scope annotation, so each request creates a new subject.
     */
    @Provides
    fun providePublishSubject(): PublishSubject<EntityLayoutIntent> = PublishSubject.create()
}
