package com.evtetec.mvi.relay

import android.content.Intent
import com.evtetec.mvi.MviEvent

/** The host activity received a new intent (onNewIntent). */
data class NewIntentEvent(val intent: Intent) : MviEvent

/** The result of a runtime permission request, as the host activity received it. */
class PermissionResultEvent(val requestCode: Int, val grantResults: IntArray) : MviEvent

typealias PermissionsResultEvent = PermissionResultEvent

/** The host entered or left picture-in-picture mode. */
data class PictureInPictureEvent(val isInPictureInPictureMode: Boolean) : MviEvent

/** A hardware volume key was pressed while the screen is shown. */
data class VolumeKeyEvent(val keyCode: Int) : MviEvent

/** A section of a paged screen was picked. */
data class SectionNavigationEvent(val groupId: String, val pageId: String) : MviEvent

/** A display option was picked from the screen's menu. */
data class DisplayOptionEvent(val displayOptionValue: String) : MviEvent

/** Lifecycle changes of the host, in the order Android delivers them. */
sealed class LifecycleEvent : MviEvent {
    object Create : LifecycleEvent()
    object Start : LifecycleEvent()
    object Resume : LifecycleEvent()
    object Pause : LifecycleEvent()
    object Stop : LifecycleEvent()
    object Destroy : LifecycleEvent()
}

/** The host activity received a result (onActivityResult). */
data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?) : MviEvent

/** The toolbar's options menu was created. */
object CreateOptionsMenu : MviEvent

/** The toolbar's up arrow was pressed. */
object NavigateUp : MviEvent
