package unnamed

import com.evtetec.mvi.MviEvent

/** The screen was paused: its list saves the scroll position it shows (sent from onPause). */
object ScrollEvent : MviEvent
