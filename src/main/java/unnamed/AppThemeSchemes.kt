/*
 * Defines the program's two fixed color themes, light and dark, as complete Theme trees assembled
 * from ColorPalette accessor calls plus a few literal Compose colors. Nothing is derived at
 * runtime beyond those calls and one alpha copy. The two trees are written out independently
 * rather than built from one another, so a slot edited in one scheme keeps its old value in the
 * other until it is edited there too. Color.Unspecified fills slots that are given no concrete
 * color, such as disabled menu items and several subtitle and dialog primaries.
 */
package unnamed

import androidx.compose.material3.MenuItemColors
import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object, both properties are initialized together, in declaration order, the first
 * time either is read, under the JVM's thread-safe class-initialization rules. Every later caller
 * receives the same two Theme instances. Because these are eagerly built vals, each ColorPalette
 * accessor is called only once, at that first access, so the themes never pick up a value that an
 * accessor would return later.
 */
public object AppThemeSchemes {
    /**
     * The page and card backgrounds come from surface(), while actionElementColor, the icon
     * primary and most component backgrounds (slider track, checkbox, date, identity, photo,
     * group, node, tooltip) use onSurface(). The icon onPrimary is onSurface() with its alpha
     * replaced by 0.6f, not multiplied: a color at alpha 1.0 becomes 0.6, and one at 0.5 is raised
     * to 0.6 rather than lowered to 0.3. The sort menu is tinted brandAccent() on a surface()
     * background, with menuText() for the text and both icons.
     */
    public val lightScheme: Theme = Theme(
        background = PageBackground(
            color = ColorPalette.surface()
        ),
        actionElementColor = ColorPalette.onSurface(),
        iconStyle = IconStyle(
            colors = ColorSpec(
                primary = ColorPalette.onSurface(), 
                onPrimary = ColorPalette.onSurface().copy(alpha = 0.6f)
            ),
            border = ColorPalette.border()
        ),
        emptyFeedColorScheme = EmptyFeedColorScheme(
            blankcardBackground = ColorPalette.onSurface(),
            blankcardBorder = ColorPalette.border()
        ),
        typographyColorScheme = Typography(
            bodyLargeTextColor = ColorPalette.surface(), 
            helperTextColor = ColorPalette.surface(), 
            timeStampColor = ColorPalette.metaText(), 
            supportingTextColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ), 
            titleTextColor = ColorPalette.surface(), 
            emptyFeedColorScheme = ColorScheme5(
                iconColor = ColorPalette.highlight(), 
                textColor = ButtonContent.ColorSetThree(
                    ContentColorScheme(
                        color = ColorPalette.highlight(), 
                        onColor = Color.Transparent
                    )
                ), 
                content = ButtonContent.ColorSetTwo(
                    ContentColorScheme(
                        color = ColorPalette.menuText(), 
                        onColor = ColorPalette.highlight()
                    )
                ), 
                borderColor = ButtonContent.ColorSetOne(
                    ContentColorScheme(
                        color = Color.Unspecified, 
                        onColor = Color.Unspecified
                    )
                )
            ), 
            interactiveElem = listOf(
                Color.Transparent, 
                ColorPalette.onSurface()
            )
        ),
        cardDimens = CardDimens(
            background = ColorPalette.surface(),
            leadingColor = ColorPalette.onSurface(),
            emptyCoverBackground = ColorPalette.secondarySurface(),
            defaultChicagoFindProductClickGradientStart = ColorPalette.positive(),
            nodeHighlightBorder = ColorPalette.metaText(),
            imageCardShadowColor = ColorPalette.border(),
            eyebrowTagColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            neutralEyebrowTagColorScheme = PurchaseBadgeColorScheme(),
            titleColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            subtitleColorScheme = CardColors2(
                background = Color.Unspecified, 
                onBackground = Color.Unspecified
            ),
            dividerColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            progressColors = ProgressColors(
                background = ColorPalette.onSurface(), 
                progressThumb = ColorPalette.interactive(), 
                playedTime = ColorPalette.emphasis(), 
                totalTime = ColorPalette.tagAccent(), 
                onTime = ColorPalette.trackOverlay()
            )
        ),
        prismTableComponentColors = InlineComponentColorScheme(
            link = ContentColorScheme(
                ColorPalette.metaText(),
                ColorPalette.border()
            ),
            quote = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.quoteAccent()
            ), 
            background = ColorPalette.surface(), 
            highlighted = ColorPalette.border(),
            textColor = ColorPalette.onSurface(),
            border = ColorPalette.border(), 
            table = ContentColorScheme(
                color = ColorPalette.quoteAccent(), 
                onColor = ColorPalette.surface()
            ),
            mark = PurchaseBadgeColorScheme(),
            emphasize = LayeredContentColor(
                outerColor = ColorPalette.tagAccent(),
                content = ContentColorScheme(
                    ColorPalette.emphasis(), 
                    ColorPalette.trackOverlay()
                )
            ),
            divider = ColorPalette.onSurface(),
            progressIndicatorColorScheme = ProgressColors(
                background = ColorPalette.onSurface(), 
                progressThumb = ColorPalette.interactive(), 
                playedTime = ColorPalette.emphasis(), 
                totalTime = ColorPalette.tagAccent(), 
                onTime = ColorPalette.trackOverlay()
            )
        ),
        prismBodyComponentColors = BodyComponentColorScheme(
            inactiveTrackColor = ColorPalette.onSurface(),
            sliderActive = ColorPalette.interactive(),
            sliderBufferingColor = ColorPalette.interactive()
        ),
        brightcoveComponentColorScheme = SliderColors(
            active = ColorPalette.onSurface(),
            inactive = ColorPalette.interactive()
        ),
        prismCheckboxComponentColors = CheckboxColors(
            root = ColorPalette.onSurface()
        ),
        prismDateComponentColors = DateComponentColorScheme(
            date = ColorPalette.onSurface()
        ),
        prismBylineComponentColors = BylineComponentColorScheme(
            date = ColorPalette.onSurface(),
            prefix = ColorPalette.onSurface(),
            link = ColorPalette.interactive()
        ),
        prismIdentityComponentColorScheme = SchemeColor(
            background = ColorPalette.onSurface()
        ),
        prismPhotoComponentColorScheme = PrismPhotoComponentColorScheme(
            background = ColorPalette.onSurface(), 
            caption = ColorPalette.border(), 
            credit = ColorPalette.subtleBorder(), 
            link = ColorPalette.interactive()
        ),
        prismGroupComponentColorScheme = GroupComponentColorScheme(
            background = ColorPalette.onSurface(), 
            text = ColorPalette.border(), 
            border = ColorPalette.onSurface()
        ),
        nodeComponentColors = NodeComponentColorScheme(
            colors = CardColors2(
                background = ColorPalette.subtleBorder(), 
                onBackground = ColorPalette.nodeAccent(), 
                tagBackground = Color.Unspecified
            ), 
            nodeBackground = ColorPalette.onSurface(),
            nodeText = ColorPalette.border(),
            ctaDivider = ColorPalette.onSurface(), 
            ctaText = ColorPalette.surface(), 
            ctaIcon = ColorPalette.emphasis(),
            ctaLoaderIcon = ColorPalette.emphasis(), 
            ctaBackground = ColorPalette.nodeAccent(), 
            switchColor = ColorPalette.menuText(),
            nodeBorder = ColorPalette.onSurface(), 
            nodeTag = ColorPalette.nodeTag(), 
            nodeTagText = ColorPalette.nodeAccent()
        ),
        prismTooltipComponentColorScheme = TooltipColors2(
            content = ColorPalette.tooltipContent(), 
            background = ColorPalette.onSurface()
        ),
        prismImageComponentColorScheme = ImageComponentColorScheme(
            link = ColorPalette.onSurface(), 
            caption = ColorPalette.quoteAccent(),
            credit = ColorPalette.interactive()
        ),
        prismPullQuoteComponentColors = PullQuoteColorScheme(
            text = ColorPalette.brandAccent(), 
            background = ColorPalette.onSurface(), 
            attributionText = ColorPalette.positive(),
            border = ColorPalette.onSurface()
        ),
        prismMenuComponentColorScheme = MenuColors(
            menuBackground = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.interactive()
            )
        ),
        topNavComponentColorScheme = SearchBarColors(
            root = ColorPalette.surface(), 
            hint = ColorPalette.searchHint(), 
            text = ColorPalette.onSurface(), 
            trailing = ColorPalette.searchIcon(), 
            leading = ColorPalette.searchIcon()
        ),
        prismInformationDialogComponentColorScheme = InformationDialogColorScheme(
            informationDialogColorScheme = ColorPalette.surface(), 
            informationDialogTextColorScheme = ColorPalette.onSurface(), 
            informationDialogIconColorScheme = ColorPalette.onSurface(), 
            informationDialogCancelTextColorScheme = FieldColorsSpec(
                primary = ColorSpec(primary = Color.Unspecified), 
                onPrimary = ColorSpec(
                    primary = ColorPalette.onSurface(), 
                    onPrimary = ColorPalette.brandAccent()
                )
            ), 
            informationDialogConfirmTextColorScheme = FieldColorsSpec(
                primary = ColorSpec(primary = Color.Unspecified),
                onPrimary = ColorSpec(
                    primary = ColorPalette.onSurface(), 
                    onPrimary = ColorPalette.brandAccent()
                )
            )
        ),
        themeBackgroundColorScheme = ThemeBackgroundColorScheme(
            content = ColorPalette.surface(), 
            contentBackground = GradientColorScheme(
                start = ColorPalette.contentGradientStart(),
                end = ColorPalette.contentGradientEnd()
            ), 
            segmentBackground = GradientColorScheme(
                start = ColorPalette.gradientStart(), 
                end = ColorPalette.segmentGradientEnd()
            ), 
            volumePanelBackground = GradientColorScheme(
                start = ColorPalette.onSurface(), 
                end = ColorPalette.panelGradientEnd()
            )
        ),
        sortMenuColorScheme = SortMenuColors(
            tint = ColorPalette.brandAccent(),
            background = ColorPalette.surface(),
            menuItemColors = MenuItemColors(
                textColor = ColorPalette.menuText(), 
                leadingIconColor = ColorPalette.menuText(),
                trailingIconColor = ColorPalette.menuText(), 
                disabledTextColor = Color.Unspecified, 
                disabledLeadingIconColor = Color.Unspecified, 
                disabledTrailingIconColor = Color.Unspecified, 
            )
        ),
        scrimColors = ScrimColors(
            defaultScrim = ColorPalette.surface(),
            success = ColorPalette.positive(),
            failure = ColorPalette.secondarySurface()
        )
    )
    /**
     * Uses the same slots as the light tree but swaps the two base roles: the page background
     * becomes onSurface(), and actionElementColor, the icon primary, progress backgrounds and most
     * component backgrounds become surface(). Some subtrees are identical to the light ones and
     * must be kept in step by hand: the whole typographyColorScheme, including interactiveElem
     * (Transparent, then onSurface()), plus scrimColors and the segment and volume-panel
     * gradients. Other slots change beyond the swap. The sort menu uses a metaText() tint on
     * secondarySurface(), and contentBackground runs gradientStart() to contentGradientStart().
     */
    public val darkScheme: Theme = Theme(
        background = PageBackground(
            color = ColorPalette.onSurface()
        ),
        actionElementColor = ColorPalette.surface(),
        iconStyle = IconStyle(
            colors = ColorSpec(
                primary = ColorPalette.surface(),
                onPrimary = ColorPalette.surface().copy(alpha = 0.6f)
            ),
            border = ColorPalette.border()
        ),
        emptyFeedColorScheme = EmptyFeedColorScheme(
            blankcardBackground = ColorPalette.surface(), 
            blankcardBorder = ColorPalette.subtleBorder()
        ),
        typographyColorScheme = Typography(
            bodyLargeTextColor = ColorPalette.surface(), 
            helperTextColor = ColorPalette.surface(), 
            timeStampColor = ColorPalette.metaText(), 
            supportingTextColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ), 
            titleTextColor = ColorPalette.surface(), 
            emptyFeedColorScheme = ColorScheme5(
                iconColor = ColorPalette.highlight(), 
                textColor = ButtonContent.ColorSetThree(
                    ContentColorScheme(
                        color = ColorPalette.highlight(), 
                        onColor = Color.Transparent
                    )
                ), 
                content = ButtonContent.ColorSetTwo(
                    ContentColorScheme(
                        color = ColorPalette.menuText(), 
                        onColor = ColorPalette.highlight()
                    )
                ), 
                borderColor = ButtonContent.ColorSetOne(
                    ContentColorScheme(
                        color = Color.Unspecified, 
                        onColor = Color.Unspecified
                    )
                )
            ), 
            interactiveElem = listOf(
                Color.Transparent, 
                ColorPalette.onSurface()
            )),
        cardDimens = CardDimens(
            background = ColorPalette.secondarySurface(),
            leadingColor = ColorPalette.surface(),
            emptyCoverBackground = ColorPalette.secondarySurface(),
            defaultChicagoFindProductClickGradientStart = ColorPalette.border(),
            nodeHighlightBorder = ColorPalette.metaText(),
            imageCardShadowColor = ColorPalette.border(),
            eyebrowTagColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            neutralEyebrowTagColorScheme = PurchaseBadgeColorScheme(),
            titleColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            subtitleColorScheme = CardColors2(
                background = Color.Unspecified, 
                onBackground = Color.Unspecified
            ),
            dividerColorScheme = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.tagAccent()
            ),
            progressColors = ProgressColors(
                background = ColorPalette.surface(),
                progressThumb = ColorPalette.interactive(), 
                playedTime = ColorPalette.emphasis(), 
                totalTime = ColorPalette.tagAccent(), 
                onTime = ColorPalette.trackOverlay()
            )
        ),
        prismTableComponentColors = InlineComponentColorScheme(
            link = ContentColorScheme(
                color = ColorPalette.metaText(), 
                onColor = ColorPalette.border()
            ), 
            quote = ContentColorScheme(
                color = ColorPalette.surface(), 
                onColor = ColorPalette.quoteAccent()
            ), 
            background = ColorPalette.onSurface(), 
            highlighted = ColorPalette.border(), 
            textColor = ColorPalette.surface(), 
            border = ColorPalette.border(), 
            table = ContentColorScheme(
                color = ColorPalette.quoteAccent(), 
                onColor = ColorPalette.surface()
            ), 
            mark = PurchaseBadgeColorScheme(),
            emphasize = LayeredContentColor(
                outerColor = ColorPalette.tagAccent(),
                content = ContentColorScheme(ColorPalette.emphasis(), ColorPalette.trackOverlay())
            ), 
            divider = ColorPalette.surface(),
            progressIndicatorColorScheme = ProgressColors(
                background = ColorPalette.surface(),
                progressThumb = ColorPalette.interactive(),
                playedTime = ColorPalette.emphasis(),
                totalTime = ColorPalette.tagAccent(),
                onTime = ColorPalette.trackOverlay()
            )
        ),
        prismBodyComponentColors = BodyComponentColorScheme(
            inactiveTrackColor = ColorPalette.surface(),
            sliderActive = ColorPalette.highlight(),
            sliderBufferingColor = ColorPalette.surface()
        ),
        brightcoveComponentColorScheme = SliderColors(active = ColorPalette.surface(), inactive = ColorPalette.highlight()),
        prismCheckboxComponentColors = CheckboxColors(root = ColorPalette.surface()),
        prismDateComponentColors = DateComponentColorScheme(date = ColorPalette.metaText()),
        prismBylineComponentColors = BylineComponentColorScheme(date = ColorPalette.metaText(), prefix = ColorPalette.surface(), link = ColorPalette.interactive()),
        prismIdentityComponentColorScheme = SchemeColor(background = ColorPalette.surface()),
        prismPhotoComponentColorScheme = PrismPhotoComponentColorScheme(background = ColorPalette.surface(), caption = ColorPalette.secondaryText(), credit = ColorPalette.subtleBorder(), link = ColorPalette.highlight()),
        prismGroupComponentColorScheme = GroupComponentColorScheme(background = ColorPalette.surface(), text = ColorPalette.surface(), border = ColorPalette.surface()),
        nodeComponentColors = NodeComponentColorScheme(
            colors = CardColors2(background = ColorPalette.subtleBorder(), onBackground = ColorPalette.nodeAccent(), tagBackground = Color.Unspecified),
            nodeBackground = ColorPalette.surface(),
            nodeText = ColorPalette.surface(),
            ctaDivider = ColorPalette.surface(),
            ctaText = ColorPalette.onSurface(),
            ctaIcon = ColorPalette.emphasis(),
            ctaLoaderIcon = ColorPalette.emphasis(),
            ctaBackground = ColorPalette.secondarySurface(),
            switchColor = ColorPalette.menuText(),
            nodeBorder = ColorPalette.surface(),
            nodeTag = ColorPalette.nodeTag(),
            nodeTagText = ColorPalette.menuText()
        ),
        prismTooltipComponentColorScheme = TooltipColors2(
            content = ColorPalette.border(), 
            background = ColorPalette.surface()
        ),
        prismImageComponentColorScheme = ImageComponentColorScheme(
            link = ColorPalette.secondaryText(), 
            caption = ColorPalette.subtleBorder(), 
            credit = ColorPalette.highlight()
        ),
        prismPullQuoteComponentColors = PullQuoteColorScheme(
            text = ColorPalette.brandAccent(), 
            background = ColorPalette.onSurface(), 
            attributionText = ColorPalette.positive(), 
            border = ColorPalette.surface()
        ),
        prismMenuComponentColorScheme = MenuColors(
            menuBackground = ContentColorScheme(
                color = ColorPalette.onSurface(), 
                onColor = ColorPalette.highlight()
            )
        ),
        topNavComponentColorScheme = SearchBarColors(
            root = ColorPalette.onSurface(), 
            hint = ColorPalette.surface(), 
            text = ColorPalette.surface(), 
            trailing = ColorPalette.brandAccent(), 
            leading = ColorPalette.searchIcon()
        ),
        prismInformationDialogComponentColorScheme = InformationDialogColorScheme(
            informationDialogColorScheme = ColorPalette.onSurface(),
            informationDialogTextColorScheme = ColorPalette.surface(),
            informationDialogIconColorScheme = ColorPalette.surface(),
            informationDialogCancelTextColorScheme = FieldColorsSpec(
                primary = ColorSpec(primary = Color.Unspecified),
                onPrimary = ColorSpec(
                    primary = ColorPalette.surface(), 
                    onPrimary = ColorPalette.subtleBorder()
                )
            ),
            informationDialogConfirmTextColorScheme = FieldColorsSpec(
                primary = ColorSpec(primary = Color.Unspecified),
                onPrimary = ColorSpec(
                    primary = ColorPalette.surface(), 
                    onPrimary = ColorPalette.subtleBorder()
                )
            )
        ),
        themeBackgroundColorScheme = ThemeBackgroundColorScheme(
            content = ColorPalette.surface(), 
            contentBackground = GradientColorScheme(
                start = ColorPalette.gradientStart(), 
                end = ColorPalette.contentGradientStart()
            ), 
            segmentBackground = GradientColorScheme(
                start = ColorPalette.gradientStart(), 
                end = ColorPalette.segmentGradientEnd()
            ), 
            volumePanelBackground = GradientColorScheme(
                start = ColorPalette.onSurface(), 
                end = ColorPalette.panelGradientEnd()
            )
        ),
        sortMenuColorScheme = SortMenuColors(
            tint = ColorPalette.metaText(),
            background = ColorPalette.secondarySurface(),
            menuItemColors = MenuItemColors(
                textColor = ColorPalette.surface(), 
                leadingIconColor = ColorPalette.surface(),
                trailingIconColor = ColorPalette.surface(), 
                disabledTextColor = Color.Unspecified, 
                disabledLeadingIconColor = Color.Unspecified,
                disabledTrailingIconColor = Color.Unspecified
            )
        ),
        scrimColors = ScrimColors(
            defaultScrim = ColorPalette.surface(),
            success = ColorPalette.positive(),
            failure = ColorPalette.secondarySurface()
        )
    )
}
