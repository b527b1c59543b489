/*
 * Builds two complete FeedStyle color sets, lightScheme and darkScheme, plus three standalone
 * style objects made from default arguments. Both schemes pass the same FeedStyle parameters in
 * the same order. They draw their colors from BrandPalette, ColorPalette and the Compose Color
 * constants. The Material 3 MenuItemColors import is used only inside the two sortMenuColors
 * entries.
 */
package unnamed

import androidx.compose.material3.MenuItemColors
import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates this single instance on first access to any member and evaluates the vals in
 * declaration order, so the three style values are built before lightScheme and darkScheme. All
 * members are internal, so only code in this module can read them. Each scheme makes its own
 * palette calls rather than sharing values with the other, so editing one block's entries leaves
 * the other scheme as it was.
 */
object ThemeDefaults {
    /**
     * Built from a default BlockStyle, and neither FeedStyle below reads it. Its look changes only
     * through the BlockStyle defaults or arguments given here.
     */
    internal val buttonColors = ThemedLayoutBlock(BlockStyle())
    /**
     * Made by the same call as tabColors, with a default ContentSpec, but as a separate object.
     * Giving one of them its own arguments leaves the other unchanged.
     */
    internal val chipColors = WatchListStyles(ContentSpec())
    /**
     * Like chipColors, neither FeedStyle below refers to this value.
     */
    internal val tabColors = WatchListStyles(ContentSpec())

    /**
     * Light variant: off-white container, black card backs and back-button colors from
     * ColorPalette.brand(). The second InteractiveColor value is that brand color copied with
     * alpha 0.6f, i.e. 60% opacity, over a transparent background. The payment-action module, the
     * step-number list (transparent first, then black), gradient2, gradient3 and the scrim colors
     * are exactly as in darkScheme, so a change meant for both themes has to be made in both
     * blocks. Both ProgressColors here use a black indicator and a white inactive color. The
     * dialog's button and actionButton differ only in disabledContent: dialogButton versus white.
     */
    internal val lightScheme = FeedStyle(
        containerColors = ContainerColors(BrandPalette.offWhite()),
        cardBack = BrandPalette.black(),
        buttonBack = IconStyle(
            color = InteractiveColor(
                ColorPalette.brand(),
                ColorPalette.brand().copy(alpha = 0.6f)
            ),
            background = Color.Transparent
        ),
        payerNeedsAction = EmptyFeedColorScheme(
            background = BrandPalette.black(),
            content = BrandPalette.subtleText()
        ),
        paymentActionNeededModule = ImmersiveComponentColorScheme(
            background = BrandPalette.white(),
            heading = BrandPalette.white(),
            paragraph = BrandPalette.gray(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.buttonText()
            ),
            linkList = BrandPalette.white(),
            transitionButton = TransitionButtonColor(
                color = BrandPalette.accentOnDark(),
                colorExpanded = TransitionColor.Expanded(
                    CuentoBackgroundContentColor(
                        background = BrandPalette.darkGray(),
                        content = BrandPalette.accentOnDark()
                    )
                ),
                colorMinimizing = TransitionColor.Minimizing(
                    CuentoBackgroundContentColor(
                        background = BrandPalette.accentOnDark(),
                        content = Color.Transparent
                    )
                ),
                colorMinimized = TransitionColor.Minimized(
                    CuentoBackgroundContentColor(
                        background = Color.Transparent,
                        content = Color.Transparent
                    )
                )
            ),
            stepNumberColors = listOf(
                Color.Transparent,
                BrandPalette.black()
            )
        ),
        brazeInAppComponent = StackedComponentColorScheme(
            wrapper = BrandPalette.white(),
            heading = BrandPalette.black(),
            onHeading = BrandPalette.subtleText(),
            headingIcon = BrandPalette.graphite(),
            paragraph = BrandPalette.gray(),
            onParagraph = BrandPalette.subtleText(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.buttonText()
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            linkList = CuentoBackgroundContentColor(
                background = BrandPalette.lightFill(),
                content = BrandPalette.offWhite()
            ),
            image = CardBackground(
                cardBackground = BrandPalette.white(),
                shadow = BrandPalette.shadow()
            ),
            circle = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.outline()
            ),
            progress = ProgressColors(
                indicator = BrandPalette.black(),
                complete = BrandPalette.accent(),
                skipped = BrandPalette.accent(),
                inactive = BrandPalette.white(),
                activeText = BrandPalette.emphasis()
            )
        ),
        inlineComponent = InlineComponentColorScheme(
            wrapper = CuentoBackgroundContentColor(
                background = BrandPalette.gray(),
                content = BrandPalette.subtleText()
            ),
            image = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.highlight()
            ),
            heading = BrandPalette.white(),
            headingIcon = BrandPalette.graphite(),
            paragraph = BrandPalette.black(),
            onParagraph = BrandPalette.graphite(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.highlight()
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            linkList = LayeredContentColor(
                base = BrandPalette.outline(),
                layer = CuentoBackgroundContentColor(
                    background = BrandPalette.emphasis(),
                    content = BrandPalette.emphasisContent()
                )
            ),
            caption = BrandPalette.black(),
            progress = ProgressColors(
                indicator = BrandPalette.black(),
                complete = BrandPalette.accent(),
                skipped = BrandPalette.accent(),
                inactive = BrandPalette.white(),
                activeText = BrandPalette.emphasis()
            )
        ),
        bodyComponent = BodyComponentColorScheme(
            heading = BrandPalette.black(),
            headingIcon = BrandPalette.accent(),
            paragraph = BrandPalette.accent()
        ),
        swipeableComponent = SliderColors(
            inactiveItem = BrandPalette.black(),
            activeItem = BrandPalette.accent()
        ),
        checkbox = CheckboxColors(
            background = BrandPalette.subtleText(),
        ),
        dateComponent = DateComponentColorScheme(
            date = BrandPalette.graphite()
        ),
        bylineComponent = BylineComponentColorScheme(
            headingIcon = BrandPalette.graphite(),
            heading = BrandPalette.black(),
            paragraph = BrandPalette.accent()
        ),
        readTime = SchemeColor(
            color = BrandPalette.black()
        ),
        prismPhoto = PrismPhotoComponentColorScheme(
            photoRight = BrandPalette.black(),
            header = BrandPalette.black(),
            headerIcons = BrandPalette.highlight(),
            background = BrandPalette.accent()
        ),
        group = GroupComponentColorScheme(
            wrapper = BrandPalette.black(),
            background = BrandPalette.subtleText(),
            secondaryWrapper = BrandPalette.black()
        ),
        nodeComponent = NodeComponentColorScheme(
            background = CardBackground(
                cardBackground = BrandPalette.white(),
                shadow = BrandPalette.subtleText(),
                border = Color.Unspecified,
            ),
            primaryButtonBackground = BrandPalette.black(),
            primaryButtonContent = BrandPalette.subtleText(),
            secondaryButtonBackground = BrandPalette.black(),
            iconButtonContent = BrandPalette.white(),
            singleSelectFill = BrandPalette.lightFill(),
            singleSelectOutline = BrandPalette.accent(),
            singleSelectCheck = BrandPalette.offWhite(),
            multiSelectUncheckedBorder = BrandPalette.white(),
            multiSelectCheckedLeft = BrandPalette.black(),
            multiSelectCheckedRight = BrandPalette.checkedAccent(),
            multiSelectCheckmark = BrandPalette.offWhite(),
        ),
        tooltip = TooltipColors(
            description = BrandPalette.slate(),
            tailDrawable = ColorPalette.brand()
        ),
        image = ImageComponentColorScheme(
            image = BrandPalette.black(),
            imgDescription = BrandPalette.graphite(),
            primaryFill = BrandPalette.accent()
        ),
        pullQuote = PullQuoteColorScheme(
            background = BrandPalette.graphite(),
            primaryFill = BrandPalette.black(),
            quoteMarks = BrandPalette.subtleText(),
            onQuoteMarks = BrandPalette.black()
        ),
        kebabMenu = MenuColors(
            content = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.accent()
            )
        ),
        search = SearchBarColors(
            background = BrandPalette.white(),
            onBackground = BrandPalette.placeholder(),
            onBackgroundVariant = BrandPalette.black(),
            leadingIcon = BrandPalette.iconGray(),
            trailingIcon = BrandPalette.iconGray()
        ),
        dialog = InformationDialogColorScheme(
            background = BrandPalette.white(),
            keySelected = BrandPalette.black(),
            keyUnselected = BrandPalette.black(),
            button = ContentStyle(
                content = InteractiveColor(BrandPalette.dialogButton()),
                disabledContent = InteractiveColor(BrandPalette.dialogButton()),
                selectedContent = InteractiveColor(BrandPalette.dialogButtonSelected())
            ),
            actionButton = ContentStyle(
                content = InteractiveColor(BrandPalette.dialogButton()),
                disabledContent = InteractiveColor(BrandPalette.white()),
                selectedContent = InteractiveColor(BrandPalette.dialogButtonSelected())
            )
        ),
        themeBackgroundColorScheme = ThemeBackgroundColorScheme(
            background = BrandPalette.white(),
            gradient1 = GradientColorScheme(
                colorSpotLeft = BrandPalette.gradientMid(),
                colorSpotRight = BrandPalette.gradientGlow()
            ),
            gradient2 = GradientColorScheme(
                colorSpotLeft = BrandPalette.gradientStart(),
                colorSpotRight = BrandPalette.gradientEnd()
            ),
            gradient3 = GradientColorScheme(
                colorSpotLeft = BrandPalette.black(),
                colorSpotRight = BrandPalette.gradientAccent()
            )
        ),
        sortMenuColors = SortMenuColors(
            sortByText = BrandPalette.graphite(),
            content = BrandPalette.white(),
            menuItemColors = MenuItemColors(
                textColor = BrandPalette.darkGray(),
                leadingIconColor = BrandPalette.darkGray(),
                trailingIconColor = BrandPalette.darkGray(),
                disabledTextColor = Color.Unspecified,
                disabledLeadingIconColor = Color.Unspecified,
                disabledTrailingIconColor = Color.Unspecified
            )
        ),
        scrimStyle = ScrimColors(
            scrim = ColorPalette.shade(),
            scrimPrimary = ColorPalette.brandLight(),
            scrimText = ColorPalette.onShade()
        )
    )

    /**
     * Dark variant of the same parameter list, with the base colors swapped: black container,
     * white card backs and a white back button whose second InteractiveColor is white at alpha
     * 0.6f. Where lightScheme uses accent or subtleText, several slots here use accentOnDark or
     * subtleTextOnDark instead, and the tooltip tail moves from ColorPalette.brand() to
     * ColorPalette.shade(). Both ProgressColors pair a white indicator with a darkGray inactive
     * color. The dialog's two button styles differ only in disabledContent, subtleText versus
     * overlay. As in the light scheme, the disabled menu-item colors and the node card border stay
     * Color.Unspecified.
     */
    internal val darkScheme = FeedStyle(
        containerColors = ContainerColors(BrandPalette.black()),
        cardBack = BrandPalette.white(),
        buttonBack = IconStyle(
            color = InteractiveColor(
                BrandPalette.white(),
                BrandPalette.white().copy(alpha = 0.6f)
            ),
            background = Color.Transparent
        ),
        payerNeedsAction = EmptyFeedColorScheme(
            background = BrandPalette.white(),
            content = BrandPalette.subtleTextOnDark()
        ),
        paymentActionNeededModule = ImmersiveComponentColorScheme(
            background = BrandPalette.white(),
            heading = BrandPalette.white(),
            paragraph = BrandPalette.gray(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.buttonText()
            ),
            linkList = BrandPalette.white(),
            transitionButton = TransitionButtonColor(
                color = BrandPalette.accentOnDark(),
                colorExpanded = TransitionColor.Expanded(
                    CuentoBackgroundContentColor(
                        background = BrandPalette.darkGray(),
                        content = BrandPalette.accentOnDark()
                    )
                ),
                colorMinimizing = TransitionColor.Minimizing(
                    CuentoBackgroundContentColor(
                        background = BrandPalette.accentOnDark(),
                        content = Color.Transparent
                    )
                ),
                colorMinimized = TransitionColor.Minimized(
                    CuentoBackgroundContentColor(
                        background = Color.Transparent,
                        content = Color.Transparent
                    )
                )

            ),
            stepNumberColors = listOf(
                Color.Transparent,
                BrandPalette.black()
            )
        ),
        brazeInAppComponent = StackedComponentColorScheme(
            wrapper = BrandPalette.darkGray(),
            heading = BrandPalette.white(),
            onHeading = BrandPalette.subtleTextOnDark(),
            headingIcon = BrandPalette.gray(),
            paragraph = BrandPalette.gray(),
            onParagraph = BrandPalette.subtleText(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.buttonText()
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            linkList = CuentoBackgroundContentColor(
                background = BrandPalette.darkFill(),
                content = BrandPalette.subtleText()
            ),
            image = CardBackground(
                cardBackground = BrandPalette.darkGray(),
                shadow = BrandPalette.subtleText()
            ),
            circle = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.outline()
            ),
            progress = ProgressColors(
                indicator = BrandPalette.white(),
                complete = BrandPalette.accent(),
                skipped = BrandPalette.accent(),
                inactive = BrandPalette.darkGray(),
                activeText = BrandPalette.emphasis()
            )
        ),
        inlineComponent = InlineComponentColorScheme(
            wrapper = CuentoBackgroundContentColor(
                background = BrandPalette.gray(),
                content = BrandPalette.subtleText()
            ),
            image = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.highlight()
            ),
            heading = BrandPalette.white(),
            headingIcon = BrandPalette.gray(),
            paragraph = BrandPalette.white(),
            onParagraph = BrandPalette.gray(),
            backgroundButton = CuentoBackgroundContentColor(
                background = BrandPalette.white(),
                content = BrandPalette.highlight()
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            linkList = LayeredContentColor(
                base = BrandPalette.outline(),
                layer = CuentoBackgroundContentColor(
                    background = BrandPalette.emphasis(),
                    content = BrandPalette.emphasisContent()
                )
            ),
            caption = BrandPalette.white(),
            progress = ProgressColors(
                indicator = BrandPalette.white(),
                complete = BrandPalette.accent(),
                skipped = BrandPalette.accent(),
                inactive = BrandPalette.darkGray(),
                activeText = BrandPalette.emphasis()
            )
        ),
        bodyComponent = BodyComponentColorScheme(
            heading = BrandPalette.subtleTextOnDark(),
            headingIcon = BrandPalette.accentOnDark(),
            paragraph = BrandPalette.white()
        ),
        swipeableComponent = SliderColors(
            inactiveItem = BrandPalette.white(),
            activeItem = BrandPalette.accentOnDark()
        ),
        checkbox = CheckboxColors(
            background = BrandPalette.subtleTextOnDark(),
        ),
        dateComponent = DateComponentColorScheme(
            date = BrandPalette.gray()
        ),
        bylineComponent = BylineComponentColorScheme(
            headingIcon = BrandPalette.gray(),
            heading = BrandPalette.white(),
            paragraph = BrandPalette.accentOnDark()
        ),
        readTime = SchemeColor(
            color = BrandPalette.white()
        ),
        prismPhoto = PrismPhotoComponentColorScheme(
            photoRight = BrandPalette.white(),
            header = BrandPalette.subtleTextOnDark(),
            headerIcons = BrandPalette.subtleTextOnDark(),
            background = BrandPalette.white()
        ),
        group = GroupComponentColorScheme(
            wrapper = BrandPalette.white(),
            background = BrandPalette.white(),
            secondaryWrapper = BrandPalette.white()
        ),
        nodeComponent = NodeComponentColorScheme(
            background = CardBackground(
                cardBackground = BrandPalette.darkGray(),
                shadow = BrandPalette.iconGray(),
                border = Color.Unspecified,
            ),
            primaryButtonBackground = BrandPalette.white(),
            primaryButtonContent = BrandPalette.slate(),
            secondaryButtonBackground = BrandPalette.white(),
            iconButtonContent = BrandPalette.black(),
            singleSelectFill = BrandPalette.darkFill(),
            singleSelectOutline = BrandPalette.accent(),
            singleSelectCheck = BrandPalette.darkGray(),
            multiSelectUncheckedBorder = BrandPalette.darkGray(),
            multiSelectCheckedLeft = BrandPalette.white(),
            multiSelectCheckedRight = BrandPalette.checkedAccent(),
            multiSelectCheckmark = BrandPalette.darkGray(),
        ),
        tooltip = TooltipColors(
            description = BrandPalette.subtleText(),
            tailDrawable = ColorPalette.shade()
        ),
        image = ImageComponentColorScheme(
            image = BrandPalette.subtleTextOnDark(),
            imgDescription = BrandPalette.gray(),
            primaryFill = BrandPalette.white()
        ),
        pullQuote = PullQuoteColorScheme(
            background = BrandPalette.graphite(),
            primaryFill = BrandPalette.white(),
            quoteMarks = BrandPalette.subtleTextOnDark(),
            onQuoteMarks = BrandPalette.white()
        ),
        kebabMenu = MenuColors(
            content = CuentoBackgroundContentColor(
                background = BrandPalette.black(),
                content = BrandPalette.accentOnDark()
            )
        ),
        search = SearchBarColors(
            background = BrandPalette.black(),
            onBackground = BrandPalette.white(),
            onBackgroundVariant = BrandPalette.white(),
            leadingIcon = BrandPalette.graphite(),
            trailingIcon = BrandPalette.iconGray()
        ),
        dialog = InformationDialogColorScheme(
            background = BrandPalette.overlay(),
            keySelected = BrandPalette.white(),
            keyUnselected = BrandPalette.white(),
            button = ContentStyle(
                content = InteractiveColor(BrandPalette.subtleText()),
                disabledContent = InteractiveColor(BrandPalette.subtleText()),
                selectedContent = InteractiveColor(BrandPalette.white())
            ),
            actionButton = ContentStyle(
                content = InteractiveColor(BrandPalette.subtleText()),
                disabledContent = InteractiveColor(BrandPalette.overlay()),
                selectedContent = InteractiveColor(BrandPalette.white())
            )
        ),
        themeBackgroundColorScheme = ThemeBackgroundColorScheme(
            background = BrandPalette.white(),
            gradient1 = GradientColorScheme(
                colorSpotLeft = BrandPalette.gradientStart(),
                colorSpotRight = BrandPalette.gradientMid()
            ),
            gradient2 = GradientColorScheme(
                colorSpotLeft = BrandPalette.gradientStart(),
                colorSpotRight = BrandPalette.gradientEnd()
            ),
            gradient3 = GradientColorScheme(
                colorSpotLeft = BrandPalette.black(),
                colorSpotRight = BrandPalette.gradientAccent()
            )
        ),
        sortMenuColors = SortMenuColors(
            sortByText = BrandPalette.gray(),
            content = BrandPalette.overlay(),
            menuItemColors = MenuItemColors(
                textColor = BrandPalette.white(),
                leadingIconColor = BrandPalette.white(),
                trailingIconColor = BrandPalette.white(),
                disabledTextColor = Color.Unspecified,
                disabledLeadingIconColor = Color.Unspecified,
                disabledTrailingIconColor = Color.Unspecified
            )
        ),
        scrimStyle = ScrimColors(
            scrim = ColorPalette.shade(),
            scrimPrimary = ColorPalette.brandLight(),
            scrimText = ColorPalette.onShade()
        )
    )
}
