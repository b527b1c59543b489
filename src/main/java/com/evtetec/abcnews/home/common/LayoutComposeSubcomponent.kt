/*
 * Defines the contract for objects built from a ConfigInput, a ViewModelStoreOwner and a
 * LifecycleOwner that expose EntityLayoutDependencies; a FactoryProvider carries the factory that
 * builds them.
 */
package com.evtetec.abcnews.home.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.ConfigInput
import unnamed.EntityLayoutDependencies

interface LayoutComposeSubcomponent {

    fun interface ComposeFactory {
        fun create(
            configInput: ConfigInput,
            viewModelStoreOwner: ViewModelStoreOwner,
            lifecycleOwner: LifecycleOwner,
        ): LayoutComposeSubcomponent

        interface FactoryProvider {
            val factory: ComposeFactory
        }
    }

    val dependencies: EntityLayoutDependencies
}
