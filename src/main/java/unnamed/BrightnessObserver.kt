/*
 * Tracks the system screen brightness as the raw setting divided by 255 and kept to one decimal
 * place, publishing it through a volatile state. On construction it registers a content observer
 * for the brightness setting and then reads the current value. Each later change re-reads the
 * setting on the main looper's handler and rescales it. dispose unregisters the observer.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

class BrightnessObserver(
    private val context: Context,
    private val settingsSource: InternalLogger,
    private val settingsReader: SystemSettingsReader = SystemSettingsReader(
        context,
        settingsSource,
    ),
    private val resolver: ContentResolver = context.contentResolver,
    private val handler: Handler = Handler(Looper.getMainLooper()),
) : StateObserver {

    companion object

    @Volatile
    override var state: BrightnessState = BrightnessState()
        private set

    private val settingsObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            val raw =
                settingsReader.readInt(Settings.System.SCREEN_BRIGHTNESS)
            // Int.MIN_VALUE is taken as a failed read, so the previous state is kept unchanged.
            if (raw == Int.MIN_VALUE) return
            val normalized = scaleBrightness(raw)
            state = state.withValue(normalized)
        }
    }

    init {
        // Registering before the first read means a change made during that read still reaches the
        // observer.
        registerObserver()
        readInitialBrightness()
    }

    private fun readInitialBrightness() {
        val raw =
            settingsReader.readInt(Settings.System.SCREEN_BRIGHTNESS)
        if (raw == Int.MIN_VALUE) return
        val normalized = scaleBrightness(raw)
        state = BrightnessState(normalized)
    }

    private fun registerObserver() {
        val brightnessUri: Uri? = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
        // With no URI nothing is registered, so state keeps only the initial reading.
        if (brightnessUri != null) {
            resolver.registerContentObserver(brightnessUri, false, settingsObserver)
        }
    }

    override fun dispose() {
        resolver.unregisterContentObserver(settingsObserver)
    }

    private fun scaleBrightness(value: Int): Float {
        val normalized = value / 255f
        return roundBrightness(normalized)
    }

    private fun roundBrightness(value: Float): Float {
        // Example: raw 200 gives 0.784, times 10 is 7.84, and its integer rounding divided by 10
        // is returned.
        return NumberRounding.roundFloatToInt(value * 10f) / 10.0f
    }
}
