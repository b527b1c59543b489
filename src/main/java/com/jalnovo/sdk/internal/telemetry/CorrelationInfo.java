package com.jalnovo.sdk.internal.telemetry;

/**
 * The correlation part of a validation response. Nothing reads its fields, so none are kept; a
 * plain class lets Moshi read and skip the object.
 */
public final class CorrelationInfo {
}
