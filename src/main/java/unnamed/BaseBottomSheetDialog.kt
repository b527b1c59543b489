package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base modal bottom sheet whose dialog is built from [dialogStyle] and [fullScreen].
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    open val fullScreen: Boolean = false

    @get:StyleRes
    abstract val dialogStyle: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads dialogStyle and fullScreen at creation, so subclasses must have them ready before
        // the dialog is built.
        return StyledBottomSheetDialog(dialogStyle, requireContext(), theme, fullScreen)
    }
}
