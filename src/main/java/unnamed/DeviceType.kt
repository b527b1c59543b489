package unnamed

/**
 * The kind of device the app runs on, from the resources' `is_fire_tv` flag.
 */
enum class DeviceType {
    ANDROID,
    FIRE_TV,
}
