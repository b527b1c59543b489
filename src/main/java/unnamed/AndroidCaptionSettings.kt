/*
 * Reads the system caption preferences anew on each property access; if the captioning service is
 * unavailable, captions count as disabled and the locale is null.
 */
package unnamed

import android.content.Context
import android.view.accessibility.CaptioningManager
import java.util.Locale

/** [CaptionSettings] from the system's caption settings (Settings > Accessibility > Captions). */
class AndroidCaptionSettings(context: Context) : CaptionSettings {
    private val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager

    override val isEnabled: Boolean
        get() = captioningManager?.isEnabled == true

    override val locale: Locale?
        get() = captioningManager?.locale
}
