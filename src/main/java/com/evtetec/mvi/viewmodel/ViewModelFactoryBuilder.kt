package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a [ViewModelProvider.Factory] from one creator per view model class. The factory is only
 * asked when the owner's store has no instance yet, so a creator runs once per store.
 */
open class ViewModelFactoryBuilder {
    private val creators = LinkedHashMap<Class<out ViewModel>, () -> ViewModel>()

    fun <T : ViewModel> addInitializer(type: Class<T>, create: () -> T): ViewModelFactoryBuilder {
        creators[type] = create
        return this
    }

    fun <T : ViewModel> addStateMachineFactory(type: Class<T>, create: () -> T): ViewModelFactoryBuilder =
        addInitializer(type, create)

    fun build(): ViewModelProvider.Factory {
        val known = LinkedHashMap(creators)
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val create = known[modelClass]
                    ?: known.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
                    ?: throw IllegalArgumentException("No initializer for ${modelClass.name}")
                @Suppress("UNCHECKED_CAST")
                return create() as T
            }
        }
    }
}
