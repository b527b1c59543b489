package com.evtetec.id.android.telemetry

/**
 * The actions the SDK reports. Service calls carry "service" in their name and are never
 * throttled; log and UI events may be sampled.
 */
enum class EventAction(val actionName: String, private val throttle: Throttle) {
    EVENT_EXTERNAL_LINK("event:external_link", Throttle.NONE),
    EVENT_LAUNCH_UI("event:launch_ui", Throttle.NONE),
    LOG_CLEAR_STORAGE("log:clear_storage", Throttle.PARTIAL),
    LOG_INITIALIZE("log:initialize", Throttle.PARTIAL),
    LOG_MIGRATE("log:migrate", Throttle.NONE),
    SERVICE_CONSENT_TOKEN("service:consent_token", Throttle.NONE),
    SERVICE_DOWNLOAD_CONFIG("service:download_config", Throttle.NONE),
    SERVICE_LOGOUT("service:logout", Throttle.NONE),
    SERVICE_MIGRATE_TOKEN("service:migrate_token", Throttle.NONE),
    SERVICE_REFRESH_GUEST("service:refresh_guest", Throttle.NONE),
    SERVICE_REFRESH_TOKEN("service:refresh_token", Throttle.NONE),
    SERVICE_REGISTER_DEVICE("service:register_device", Throttle.NONE),
    SERVICE_UPDATE_GUEST("service:update_guest", Throttle.NONE),
    SERVICE_UPDATE_MARKETING("service:update_marketing", Throttle.NONE);

    fun throttleAmount(): Throttle = throttle
}

/**
 * How much of an event kind is sent: [sendRate] is the share of events kept.
 */
enum class Throttle(private val sendRate: Double) {
    NONE(1.0),
    PARTIAL(0.1),
    FULL(0.0);

    /** True when this event should be sent; sampled per call. */
    val shouldNotThrottle: Boolean
        get() = sendRate >= 1.0 || Math.random() < sendRate

    companion object {
        /** Unknown names, such as an overridden level, are not throttled. */
        fun getByName(name: String?): Throttle = entries.firstOrNull { it.name == name } ?: NONE
    }
}
