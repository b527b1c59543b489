/*
 * Wraps a javax.inject Provider of any type in an Extension.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

import javax.inject.Provider

internal class TransactionProviderExtension(
    val instance: Provider<*>
): Extension
