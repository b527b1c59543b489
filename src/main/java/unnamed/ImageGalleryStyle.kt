package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Contains styling configuration for display of each page of images in an
 * image gallery.
 *
 * @property title The style to use for the title label.
 * @property defaultAspectRatio The default aspect ratio to use for
 * each image component.
 * @property pageIndicatorStyle Styling configuration for the gallery page indicator.
 * @property bottomMargin The margin to apply at the bottom of the page display.
 */
class ImageGalleryStyle(
    val title: TextStyleSpec,
    val defaultAspectRatio: ImageSize.AspectRatio,
    val pageIndicatorStyle: PageIndicatorStyle,
    val bottomMargin: Dp
) {
    /**
     * Value equality over all four fields. pageIndicatorStyle is compared through its own equals,
     * so its nested sizes take part as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageGalleryStyle) return false

        if (title != other.title) return false
        if (defaultAspectRatio != other.defaultAspectRatio) return false
        if (pageIndicatorStyle != other.pageIndicatorStyle) return false
        if (bottomMargin != other.bottomMargin) return false

        return true
    }

    /**
     * Hashes the same fields in the same order as equals. The page indicator contributes its own
     * field-based hash, so equal styles hash equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + defaultAspectRatio.hashCode()
        result = 31 * result + pageIndicatorStyle.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageGalleryStyle(title=$title, defaultAspectRatio=$defaultAspectRatio, pageIndicatorStyle=$pageIndicatorStyle, bottomMargin=$bottomMargin)"
    }

    /**
     * Sizes of the gallery page indicator's elements.
     */
    class PageIndicatorStyle(
        val selectedPageSize: Dp,
        val unselectedPageSize: Dp,
        val arrowSelectedSize: Dp,
        val arrowUnselectedSize: Dp
    ) {
        /**
         * Two indicator styles are equal only when all four Dp sizes match, for both pages and
         * arrows.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageIndicatorStyle) return false

            if (selectedPageSize != other.selectedPageSize) return false
            if (unselectedPageSize != other.unselectedPageSize) return false
            if (arrowSelectedSize != other.arrowSelectedSize) return false
            if (arrowUnselectedSize != other.arrowUnselectedSize) return false

            return true
        }

        /**
         * Follows the same field order as equals, which keeps equal indicator styles hashing
         * alike.
         */
        override fun hashCode(): Int {
            var result = selectedPageSize.hashCode()
            result = 31 * result + unselectedPageSize.hashCode()
            result = 31 * result + arrowSelectedSize.hashCode()
            result = 31 * result + arrowUnselectedSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "PageIndicatorStyle(selectedPageSize=$selectedPageSize, unselectedPageSize=$unselectedPageSize, arrowSelectedSize=$arrowSelectedSize, arrowUnselectedSize=$arrowUnselectedSize)"
        }
    }
}
