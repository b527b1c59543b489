package com.jalnovo.sdk.session

import java.util.concurrent.ConcurrentHashMap

/**
 * The reauthorization handlers the app registered, by name; a later registration under a name
 * replaces the earlier one.
 */
class ReauthorizationHandlerRegistry {
    private val handlers = ConcurrentHashMap<String, ReauthorizationHandler>()

    fun register(name: String, handler: ReauthorizationHandler) {
        handlers[name] = handler
    }

    fun get(name: String): ReauthorizationHandler? = handlers[name]
}
