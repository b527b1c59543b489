/*
 * Wraps a DefaultOnlineMediaClient so it can be exposed as a plugin Extension.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.plugin.Extension

class DefaultOnlineMediaClientExtension(private val instance: DefaultOnlineMediaClient) : Extension
