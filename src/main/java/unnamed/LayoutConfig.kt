package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The layout style of a group of cards. */
@Parcelize
class LayoutConfig : Parcelable
