/*
 * Wraps Android runtime permission strings as a closed set of typed constants.
 */
package unnamed

sealed class Permission(val permission: String) {
    data object PostNotifications : Permission("android.permission.POST_NOTIFICATIONS")
    data object AccessCoarseLocation : Permission("android.permission.ACCESS_COARSE_LOCATION")
}
