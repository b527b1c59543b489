/*
 * A PlayerEvent3 event, stamped by default with the uptime milliseconds at construction.
 */
package unnamed

import android.os.SystemClock

data class BoostrapInitialDisplay(val millis: Long = SystemClock.uptimeMillis()) : PlayerEvent3
