/*
 * Closed set of SDK action events; two carry a value, three are payload-free singletons.
 */
package unnamed

sealed class SdkEvent : ActionEvent {
    data class Initialize(val type: String) : SdkEvent()
    data class ShowPermissionDialog(val type: PermissionType) : SdkEvent()
    object Complete : SdkEvent()
    object Default : SdkEvent()
    object Dismiss : SdkEvent()
}
