package com.evtetec.id.android.dependencyinjection

import android.content.Context
import com.evtetec.id.android.core.configuration.IdentityConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the Dagger [DIComponent] for the SDK.
 * [resetComponent] rebuilds it, unless a component was set directly through [setComponent].
 */
internal object DIDagger {

    /**
     * Latches on in setComponent and is never cleared here, so an injected component survives
     * every later resetComponent.
     */
    private var testing = false

    // create backing property, without a custom getter, as we:
    // - have no need for a getter, as doesn't do anything additional
    // - want the ability to set the value directly
    private lateinit var backingComponent: DIComponent

    // then expose through an alias accessor that has a getter,
    // but doesn't have a setter
    internal val component: DIComponent
        get() = backingComponent

    internal fun resetComponent(
        appContext: Context,
        identityConfig: IdentityConfig,
        defaultScope: CoroutineScope,
    ) {
        if (!testing) {
            // Each rebuild is a new component with its own @Singleton instances; anything taken
            // from the old one keeps the old instances.
            backingComponent = DaggerDIComponent.builder()
                .appContext(appContext)
                .identityConfig(identityConfig)
                .defaultScope(defaultScope)
                .dIModule(DIModule())
                .build()
        }
    }

    /**
     * Sets the component directly, e.g. a mock for tests. Later calls to [resetComponent] are ignored.
     */
    internal fun setComponent(component: DIComponent) {
        testing = true
        backingComponent = component
    }
}
