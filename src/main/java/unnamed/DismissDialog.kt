package unnamed

import com.evtetec.mvi.MviEvent

/**
 * The view menu sheet was cancelled (back press or a tap outside it).
 */
object DismissDialog : MviEvent
