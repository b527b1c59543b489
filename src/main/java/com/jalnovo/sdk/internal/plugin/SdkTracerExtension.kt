/*
 * Wraps an SdkTracer in an Extension, exposing it through instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.trace.SdkTracer

internal class SdkTracerExtension(val instance: SdkTracer) : Extension
