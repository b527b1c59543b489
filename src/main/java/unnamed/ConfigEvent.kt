package unnamed

import com.evtetec.mvi.MviEvent

/** Events of a screen's own chrome, posted on its system event relay (BaseFragment.handleEvent). */
sealed class ConfigEvent : MviEvent {
    /** The toolbar's up button was pressed. */
    object BackButton : ConfigEvent()
}
