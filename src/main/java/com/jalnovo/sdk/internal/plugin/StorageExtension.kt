/*
 * Wraps a Storage in an Extension, exposing it through instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.plugin.Extension

internal class StorageExtension(val instance: Storage) : Extension
