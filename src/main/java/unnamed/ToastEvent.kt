package unnamed

import androidx.annotation.StringRes

/**
 * A player event that asks the screen for a short toast of the string [messageRes]
 * (VideoSavePresenter posts them; ToastMessage shows them).
 */
data class ToastEvent(@StringRes val messageRes: Int) : PlayerEvent2
