/*
 * Categories of trace sections, which a tracer can enable or skip one by one.
 */
package com.jalnovo.sdk.trace

enum class TraceTag {
    Dictionary,
    GraphQl,
    Configuration,
    SdkInit,
}
