/*
 * Wraps the SDK instance id string in an Extension that anyone can read.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

internal class SdkInstanceIdExtension(val instance: String) : Extension
