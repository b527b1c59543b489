package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The width of a card within its group, in columns, percent of the group or dp. */
@Parcelize
data class PrismItemWidth(
    val width: Float,
    val unit: SpacingUnit,
) : Parcelable {
    enum class SpacingUnit { COLUMNS, PERCENTAGE, DP }
}
