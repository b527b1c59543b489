/*
 * Assembles the view-binding variant of the entity layout view and the pieces it needs. The
 * fragment factory is built from the feed fragment factory, the focused component id, a span count
 * read from IntegerHelper and a configuration flag. Dagger then hands that factory to the pager
 * adapter together with the FragmentManager and Lifecycle. The pager adapter and an alert modal on
 * the same FragmentManager go into the EntityLayoutViewBindingView constructor, along with
 * helpers, listeners and event streams supplied elsewhere in the graph. No binding here carries a
 * scope annotation, so Dagger calls a method each time its type is requested.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.entity.EntityIntegers
import com.evtetec.cuento.entity.layout.data.EntityShareMenuItemProvider
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.view.EntityDeeplinkFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutFragmentFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutPagerAdapter
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView
import com.evtetec.cuento.entity.layout.view.SearchClearListener
import com.evtetec.cuento.entity.layout.view.SearchViewOnQueryTextListener
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutIntent
import com.evtetec.component.personalization.PersonalizationData
import com.evtetec.component.personalization.PersonalizationInfo
import com.evtetec.courier.Courier
import com.evtetec.dtci.cuento.core.cast.CastHelper
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.helper.app.LayoutHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.DisplayOptionPreference
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.helper.activity.ActivityViewHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Module
internal class EntityLayoutViewBindingViewModule {

    /**
     * The adapter that reaches the view's constructor builds its pages through the FragmentFactory
     * provided below, using whichever FragmentManager and Lifecycle the graph binds.
     */
    @Provides
    fun providePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragmentFactory: EntityLayoutPagerAdapter.FragmentFactory
    ): EntityLayoutPagerAdapter =
        EntityLayoutPagerAdapter(
            fragmentManager,
            lifecycle,
            fragmentFactory
        )

    /**
     * Bound as the FragmentFactory interface, so the adapter depends only on that type. The span
     * count is read from IntegerHelper once, when the factory is created. focusedComponentId may
     * be null and is passed through unchanged, next to the configuration's
     * isFocusedOnPredictedComponent flag.
     */
    @Provides
    fun provideFragmentFactory(
        componentFeedFragmentFactory: ComponentFeedFragmentFactory,
        focusedComponentId: String?,
        integerHelper: IntegerHelper,
        entityLayoutConfiguration: EntityLayoutConfiguration
    ): EntityLayoutPagerAdapter.FragmentFactory = EntityLayoutFragmentFactory(
        componentFeedFragmentFactory,
        focusedComponentId,
        integerHelper.get(EntityIntegers.DEFAULT_SPAN_COUNT),
        entityLayoutConfiguration.isFocusedOnPredictedComponent
    )

    /**
     * The modal uses the same injected FragmentManager as the pager adapter, so both work against
     * one fragment manager.
     */
    @Provides
    fun provideMaterialAlertModal(fragmentManager: FragmentManager): MaterialAlertModal =
        MaterialAlertModal(fragmentManager)

    /**
     * castHelper, activityViewHelper and menuHelper are nullable bindings and reach the view as
     * null when the graph supplies none. The personalization function, display option preferences,
     * lifecycle events and the intent PublishSubject are injected rather than built here, so the
     * view consumes streams owned by the graph.
     */
    @Provides
    fun provideView(
        configuration: EntityLayoutConfiguration,
        castHelper: CastHelper?,
        activityViewHelper: ActivityViewHelper?,
        layoutHelper: LayoutHelper,
        snackBarHelper: SnackBarHelper,
        menuHelper: MenuHelper?,
        stringHelper: StringHelper,
        activityHelper: ActivityHelper,
        permissionsHelper: PermissionsHelper,
        componentCatalog: ComponentCatalog,
        pagerAdapter: EntityLayoutPagerAdapter,
        materialAlertModal: MaterialAlertModal,
        savedStateRegistry: SavedStateRegistry,
        refreshTrigger: RefreshTrigger,
        searchViewOnQueryTextListener: SearchViewOnQueryTextListener,
        searchClearListener: SearchClearListener,
        entityDeeplinkFactory: EntityDeeplinkFactory,
        courier: Courier,
        personalizationMessageFunction: (PersonalizationData, PersonalizationInfo) -> String,
        shareMenuItemProvider: EntityShareMenuItemProvider,
        displayOptionEvents: Observable<DisplayOptionPreference>,
        lifecycleRelay: Observable<LifecycleEvent>,
        menuPublishSubject: PublishSubject<EntityLayoutIntent>,
        exceptionHandler: (String, Throwable) -> Unit
    ): EntityLayoutViewBindingView {
        // Named arguments bridge parameters whose names differ: lifecycleRelay becomes
        // lifecycleProvider, displayOptionEvents becomes displayOptionProvider, menuPublishSubject
        // becomes menuProvider, entityDeeplinkFactory becomes deeplinkFactory, and
        // personalizationMessageFunction becomes personalizationFormattingFunction. The exception
        // handler is wrapped in a lambda that forwards message and throwable unchanged to the
        // injected function.
        return EntityLayoutViewBindingView(
            configuration = configuration,
            layoutHelper = layoutHelper,
            activityViewHelper = activityViewHelper,
            snackBarHelper = snackBarHelper,
            menuHelper = menuHelper,
            stringHelper = stringHelper,
            activityHelper = activityHelper,
            permissionsHelper = permissionsHelper,
            componentCatalog = componentCatalog,
            pagerAdapter = pagerAdapter,
            materialAlertModal = materialAlertModal,
            searchClearListener = searchClearListener,
            searchViewOnQueryTextListener = searchViewOnQueryTextListener,
            courier = courier,
            deeplinkFactory = entityDeeplinkFactory,
            personalizationFormattingFunction = personalizationMessageFunction,
            shareMenuItemProvider = shareMenuItemProvider,
            castHelper = castHelper,
            lifecycleProvider = lifecycleRelay,
            displayOptionProvider = displayOptionEvents,
            refreshTrigger = refreshTrigger,
            menuProvider = menuPublishSubject,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { message: String, throwable: Throwable -> exceptionHandler(message, throwable) }
        )
    }
}
