package com.evtetec.dmp.sgai.model

/**
 * The checks below use identity, which is enough because each enum constant is a single instance.
 */
enum class ResolveState {
    DEFAULT,
    RESOLVING,
    RESOLVED;

    /**
     * Indicates whether the resolve state is resolving
     */
    val isResolving: Boolean get() = this === RESOLVING

    /**
     * Indicates whether the resolve state is resolved
     */
    val isResolved: Boolean get() = this === RESOLVED
}
