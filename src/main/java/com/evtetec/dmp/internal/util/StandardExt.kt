package com.evtetec.dmp.internal.util

/**
 * Applies given [block] conditionally, returns self.
 *
 * Use when chaining follows multiple different [block] calls according to predicate result.
 */
internal inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T =
        also { if (condition) block() }

/**
 * Applies given [block] conditionally, returns self.
 *
 * Use when chaining follows multiple different [block] calls according to predicate result.
 */
internal inline fun <T> T.alsoIf(condition: Boolean, block: (T) -> Unit) =
        also { if (condition) block(it) }

/**
 * Returns the result of [block] when self is null, returns self otherwise.
 *
 * Use when chaining follows multiple different [block] calls according to predicate result.
 */
internal inline fun <T> T?.ifNull(block: () -> T): T =
        this ?: block()
