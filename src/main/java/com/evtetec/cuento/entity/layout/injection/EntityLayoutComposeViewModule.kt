/*
 * Builds the collaborators of the entity layout screen and wires them into an
 * EntityLayoutComposeView. The section fragment factory and the alert modal are built by their own
 * methods, and provideView takes them as arguments, so a caller must create them before it.
 * provideView takes the card, title, toggle and header renderers, and optionally a collapsing app
 * bar helper, from the component dependencies. The module keeps no state between calls.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.component.personalization.PersonalizationResult
import com.evtetec.component.personalization.PersonalizationType
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.data.ShareMenuItemProvider
import com.evtetec.cuento.entity.layout.view.DefaultComposeCollapsingAppBarHelper
import com.evtetec.cuento.entity.layout.view.DefaultSectionFragmentFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.SectionFragment
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.dtci.cuento.core.cast.CastHelper
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import io.reactivex.Observable

/**
 * Module which provides the Entity Layout compose view.
 */
class EntityLayoutComposeViewModule {

    /**
     * The section limit comes from an integer resource read through integerHelper, and the
     * configuration supplies the section settings. focusedComponentId may be null and is passed on
     * unchanged.
     */
    fun createSectionFragmentFactory(
        componentFeedFragmentFactory: ComponentFeedFragmentFactory,
        focusedComponentId: String?,
        integerHelper: IntegerHelper,
        entityLayoutConfiguration: EntityLayoutConfiguration
    ): SectionFragment.Factory {
        return DefaultSectionFragmentFactory(
            componentFeedFragmentFactory,
            focusedComponentId,
            integerHelper.getInteger(R.integer.entity_layout_section_limit),
            entityLayoutConfiguration.sectionConfiguration()
        )
    }

    /**
     * A new modal bound to the given fragment manager is returned on each call.
     */
    fun createMaterialAlertModal(fragmentManager: FragmentManager): MaterialAlertModal =
        MaterialAlertModal(fragmentManager)

    /**
     * The arguments are passed to the view constructor by position, not in the order they are
     * declared here. initialViewState comes after materialAlertModal there, so any change to
     * either signature must keep the two orders matched.
     */
    fun provideView(
        applicationTheme: ApplicationTheme,
        configuration: EntityLayoutConfiguration,
        dependencies: EntityLayoutComposeViewComponent.Dependencies,
        fragmentManager: FragmentManager,
        sectionFragmentFactory: SectionFragment.Factory,
        appBarHelper: ToolbarHelper?,
        shareMenuItemProvider: ShareMenuItemProvider,
        activityHelper: ActivityHelper,
        courier: com.evtetec.courier.Courier,
        lifecycleRelay: Observable<LifecycleEvent>,
        refreshTrigger: RefreshTrigger,
        personalizationMessageFunction: (PersonalizationType, PersonalizationResult) -> String,
        castHelper: CastHelper?,
        initialViewState: EntityLayoutViewState,
        materialAlertModal: MaterialAlertModal,
        exceptionHandler: (String, Throwable) -> Unit
    ): EntityLayoutComposeView {
        // The fallback app bar helper gets only a flag telling whether appBarHelper is non-null,
        // not the helper itself. It also gets the activity that is current when this call runs.
        // The exception handler is wrapped in a new lambda that forwards the message and throwable
        // unchanged.
        return EntityLayoutComposeView(
            applicationTheme,
            dependencies.cardRenderer(),
            dependencies.titleRenderer(),
            configuration,
            dependencies.toggleRenderer(),
            dependencies.headerRenderer(),
            fragmentManager,
            sectionFragmentFactory,
            // Falls back to the default helper when the dependencies provide none.
            dependencies.collapsingAppBarHelper() ?: DefaultComposeCollapsingAppBarHelper(
                appBarHelper != null,
                activityHelper.currentActivity(),
                shareMenuItemProvider = shareMenuItemProvider
            ),
            activityHelper,
            courier,
            lifecycleRelay,
            refreshTrigger,
            personalizationMessageFunction,
            castHelper,
            materialAlertModal,
            initialViewState,
            { message, throwable -> exceptionHandler(message, throwable) }
        )
    }

}
