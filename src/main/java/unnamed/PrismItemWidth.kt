package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The column width of a card within its group. */
@Parcelize
class PrismItemWidth : Parcelable
