/*
 * Keeps caption and default audio and subtitle choices in private shared preferences, with role
 * sets stored as an int bitmask of one bit per AudioRole ordinal. setCaptions signals a subject
 * that every instance shares.
 */
package unnamed

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.jalnovo.sdk.media.AudioRole
import io.reactivex.subjects.PublishSubject

class CaptionPreferences(private val context: Context) {
  private val preferences by lazy { context.getSharedPreferences("AutoLanguageSharePreferences", Context.MODE_PRIVATE) }
  private val captioningManager by lazy {
    context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
  }

  /**
   * If the key was never written, the system captioning setting decides; if that service is
   * unavailable, the value is false.
   */
  val isCaptionsEnabled: Boolean
    get() = preferences.getBoolean("KeyCaptionsEnabled",
      captioningManager?.isEnabled ?: false)

  val defaultAudio: String?
    get() = preferences.getString("DefaultAudio", null)

  val defaultAudioRoles: Set<AudioRole>
    get() = rolesFromMask(preferences
      .getInt("DefaultAudioRoles", 0))

  val defaultSubtitle: String?
    get() = preferences.getString("DefaultSubtitle", null)

  val defaultSubtitleRoles: Set<AudioRole>
    get() = rolesFromMask(preferences
      .getInt("DefaultSubtitleRoles", 0))



  fun setCaptions(isEnabled: Boolean, language: String = "") {
  if (isEnabled) {
    preferences.edit()
      .putBoolean("KeyCaptionsEnabled", true)
      .putString("DefaultSubtitle", language).apply()
  } else {
    // Disabling also removes the stored language, so defaultSubtitle then reads null.
    preferences.edit()
      .putBoolean("KeyCaptionsEnabled", false)
      .remove("DefaultSubtitle").apply()
  }

  // Emits this instance's hash code so observeChanges can skip its own writes.
  changes.onNext(hashCode())
}

/** Emits when another instance changes the caption settings. */
fun observeChanges() = changes.filter { it != hashCode() }.map {  }

private fun roleMask(role: AudioRole) = 1 shl role.ordinal

  /**
   * For example, mask 5 (binary 101) yields the roles with ordinals 0 and 2, and mask 0 yields an
   * empty set.
   */
  private fun rolesFromMask(mask: Int) = AudioRole.values().filter { role ->
  roleMask(role) and mask != 0
}.toSet()

  companion object {
    private val changes = PublishSubject.create<Int>()
  }
}
