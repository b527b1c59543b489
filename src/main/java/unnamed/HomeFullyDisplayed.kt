/*
 * An event that stores SystemClock.uptimeMillis at creation by default; that clock excludes deep
 * sleep.
 */
package unnamed

import android.os.SystemClock

data class HomeFullyDisplayed(val millis: Long = SystemClock.uptimeMillis()) : EntityEvent
