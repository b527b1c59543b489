package com.jalnovo.sdk.internal.telemetry.dust

/**
 * The SDK, application and device data every dust event of a session carries.
 */
data class DefaultBaseDustClientData(
    override val sdk: BaseDustClientData.Sdk,
    override val application: BaseDustClientData.Application,
    override val device: BaseDustClientData.Device,
    override val correlationIds: MutableMap<String, String> = mutableMapOf()
) : BaseDustClientData
