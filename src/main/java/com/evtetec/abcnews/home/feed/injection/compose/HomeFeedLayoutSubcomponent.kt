/*
 * Narrows the shared layout subcomponent contract to a home feed subtype that has its own factory
 * type.
 */
package com.evtetec.abcnews.home.feed.injection.compose

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.home.common.LayoutComposeSubcomponent

interface HomeFeedLayoutSubcomponent : LayoutComposeSubcomponent {

    fun interface Factory : LayoutComposeSubcomponent.ComposeFactory {

        @StabilityInferred(parameters = 0)
        class Provider : LayoutComposeSubcomponent.ComposeFactory.FactoryProvider {
            /**
             * Reading this before it is assigned throws UninitializedPropertyAccessException.
             */
            override lateinit var factory: Factory
        }
    }
}
