package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The layout style of a group of cards: its kind (the subclass, named by [groupType]) and the
 * direction its items run in.
 */
sealed class LayoutConfig : Parcelable {
    abstract val direction: LayoutDirection2
    abstract val groupType: GroupType

    enum class LayoutDirection2 { HORIZONTAL, VERTICAL }

    /** The kinds of group; the mapper puts the name into the group's data. */
    enum class GroupType { LINEAR, GRID, CAROUSEL, PAGER, NESTED, CUSTOM }

    @Parcelize
    data class Linear(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.LINEAR
    }

    @Parcelize
    data class Grid(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.GRID
    }

    @Parcelize
    data class Carousel(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.CAROUSEL
    }

    @Parcelize
    data class Pager(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.PAGER
    }

    @Parcelize
    data class Nested(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.NESTED
    }

    @Parcelize
    data class Custom(override val direction: LayoutDirection2) : LayoutConfig() {
        override val groupType get() = GroupType.CUSTOM
    }
}
