package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

/**
 * The SDK's configuration as a plugin extension (SdkConfigExtensionModule reads it from the
 * registry). No file of the tree reads a member of it, so it declares none.
 */
class SdkConfigExtension : Extension
