package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text styles of the settings screens: [applyTextStyle] sets a page title's (Material's large title). */
object FontFactory {
    @JvmStatic
    fun applyTextStyle(view: TextView) {
        TextViewCompat.setTextAppearance(view, com.google.android.material.R.style.TextAppearance_Material3_TitleLarge)
    }
}
