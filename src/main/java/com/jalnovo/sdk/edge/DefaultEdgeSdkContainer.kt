package com.jalnovo.sdk.edge

/**
 * Cross plugin API entry point for edge sdk.
 */
class DefaultEdgeSdkContainer(override val edgeSdk: EdgeSdk) : EdgeSdkContainer
