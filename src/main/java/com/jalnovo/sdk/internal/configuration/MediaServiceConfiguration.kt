package com.jalnovo.sdk.internal.configuration

/**
 * The media service of the remote configuration: its client (the `mediaPayload` endpoint, whose
 * address holds the `{scenario}` template), the playback selection's defaults and the Widevine
 * requirement that caps what may be asked for. Every part has a default, so a configuration
 * without it still reads; the default scenario is ctr-regular.
 */
data class MediaServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: MediaServiceExtras = MediaServiceExtras(),
    val securityCheckRequirements: SecurityCheckRequirements = SecurityCheckRequirements(),
    val isContentAccessRestricted: Boolean = false,
    val allowSpatialAudioOnL3: Boolean = false,
    val playbackEncryptionDefault: String = "ctr",
    val mediaQualityDefault: String = "regular"
) : ServiceConfiguration

/** The DRM security checks a playback selection is subject to. */
data class SecurityCheckRequirements(
    val widevine: WidevineSecurityRequirements = WidevineSecurityRequirements()
)
