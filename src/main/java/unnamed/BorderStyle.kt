/*
 * Describes how a border looks through flags such as selected, bordered, outlined, elevated, dense
 * and ripple. It also holds up to three fallback styles, which resolve picks from by variance. The
 * companion keeps shared presets, and several of them point at the plain, dense or ripple preset
 * as their fallback. inStyle and invariantStyle take defaultStyle's value unless they are passed
 * in.
 */
package unnamed

class BorderStyle(
    val selected: Boolean = true,
    val bordered: Boolean = true,
    val outlined: Boolean = false,
    val elevated: Boolean = false,
    val disabled: Boolean = false,
    val defaultStyle: BorderStyle? = null,
    val withSelectedBorder: Boolean = true,
    val inStyle: BorderStyle? = defaultStyle,
    val invariantStyle: BorderStyle? = defaultStyle,
    val dense: Boolean = false,
    val ripple: Boolean = false,
) {
    /**
     * The disabled parameter shadows the property of the same name. Only the passed value is
     * checked here. Example: nestedBorder.resolve(IN_VARIANCE, false) returns defaultBorder,
     * because its inStyle took defaultStyle's value. defaultBorder.resolve gives back
     * defaultBorder itself, because all three of its fallbacks are null.
     */
    fun resolve(variance: Variance, disabled: Boolean): BorderStyle {
        // An outlined style stays as it is while disabled, whatever the variance.
        if (disabled && outlined) {
            return this
        }
        // If the chosen fallback is null, the result is this style itself, so resolve never
        // returns null.
        return when (variance) {
            Variance.IN_VARIANCE -> inStyle
            Variance.INVARIANT -> invariantStyle
            else -> defaultStyle
        } ?: this
    }

    /**
     * Copies every field but sets bordered to true. inStyle and invariantStyle are passed
     * explicitly so that any overrides survive rather than being reset to defaultStyle.
     */
    fun withBordered(): BorderStyle {
        return BorderStyle(
            selected,
            true,
            outlined,
            elevated,
            disabled,
            defaultStyle,
            withSelectedBorder,
            inStyle,
            invariantStyle,
            dense,
            ripple
        )
    }

    companion object {
        @JvmField
        val defaultBorder = BorderStyle()
        @JvmField
        val unborderedBorder = BorderStyle(bordered = false)
        @JvmField
        val denseBorder = BorderStyle(dense = true)
        @JvmField
        val rippleBorder = BorderStyle(ripple = true)
        @JvmField
        val nestedBorder = BorderStyle(
            selected = false,
            bordered = false,
            defaultStyle = defaultBorder,
        )
        @JvmField
        val nestedBorderedBorder = BorderStyle(
            selected = false,
            bordered = true,
            defaultStyle = defaultBorder,
        )
        @JvmField
        val nestedDenseBorder = BorderStyle(
            selected = false,
            bordered = false,
            dense = true,
            defaultStyle = denseBorder,
        )
        @JvmField
        val elevatedBorder = BorderStyle(
            elevated = true,
            defaultStyle = defaultBorder,
        )
        @JvmField
        val elevatedRippleBorder = BorderStyle(
            elevated = true,
            ripple = true,
            defaultStyle = rippleBorder
        )
        @JvmField
        val unselectedElevatedRippleBorder = BorderStyle(
            elevated = true,
            ripple = true,
            withSelectedBorder = false,
            defaultStyle = rippleBorder
        )
        @JvmField
        val outlinedBorder = BorderStyle(
            selected = false,
            bordered = false,
            outlined = true,
            defaultStyle = defaultBorder
        )
        /**
         * This preset has no fallback styles, so resolve always returns it unchanged.
         */
        @JvmField
        val selectedBorder = BorderStyle(
            selected = true,
            bordered = true,
            withSelectedBorder = true,
        )
    }
}
