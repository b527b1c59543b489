/*
 * Declares a factory type for verts layout subcomponents, whose Provider exposes the factory
 * through a getter that calls requireFactory on every read.
 */
package com.evtetec.abcnews.home.verts

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.home.common.LayoutComposeSubcomponent

fun interface VertsLayoutSubcomponentFactory : LayoutComposeSubcomponent.ComposeFactory {
    @StabilityInferred(parameters = 0)
    class Provider : LayoutComposeSubcomponent.ComposeFactory.FactoryProvider {
        /**
         * This is a computed getter with no backing field, so nothing is stored or cached between
         * reads.
         */
        override val factory: LayoutComposeSubcomponent.ComposeFactory
            get() = requireFactory()

        // The factory is never assigned, so reading it always fails.
        fun requireFactory(): VertsLayoutSubcomponentFactory {
            throw UninitializedPropertyAccessException("lateinit property factory has not been initialized")
        }
    }
}
