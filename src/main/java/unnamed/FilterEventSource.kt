package unnamed

import com.evtetec.mvi.MviEvent

/** Back was pressed on a screen that handles back itself (its post-init action sends it). */
object FilterEventSource : MviEvent
