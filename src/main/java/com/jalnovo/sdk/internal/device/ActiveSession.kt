package com.jalnovo.sdk.internal.device

/**
 * The session the orchestration service answers a token refresh or exchange with.
 */
typealias ActiveSession = com.jalnovo.sdk.orchestration.common.Session
