/*
 * Defines two complete color themes, one light and one dark, plus a few shared shape and color
 * specs, all created once as read-only properties of a single object. Every Theme slot is filled
 * from ColorPalette functions, a few ColorPalette2 brand colors and fixed Compose colors such as
 * Transparent and Unspecified. Both themes pass the same set of named arguments to Theme and
 * differ mostly in which palette function backs each slot, so a change to a slot in one theme
 * usually needs the matching change in the other. Nothing here chooses between them; callers read
 * lightColors or darkColors directly.
 */
package unnamed

import androidx.compose.material3.MenuItemColors
import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object, its properties are initialized together the first time any member is read,
 * in the order they are declared. Both themes are therefore built on that first access, even if
 * only one of them is ever used.
 */
object AppTheme {

    /**
     * Must stay above the spec properties, because each of them receives this instance in its
     * initializer and declaration order decides what is ready first. Being private, it reaches
     * callers only through those specs.
     */
    private val defaults = BaseShapeSet()
    /**
     * Built from the shared defaults instance; this same primaryButtons object is later passed
     * into both tabs and textFields.
     */
    val primaryButtons = SurfaceColorSet(defaults)
    /**
     * Receives the very same BaseShapeSet instance as primaryButtons, so both button specs are
     * built from one object rather than two separately created ones.
     */
    val secondaryButtons = DefaultThemeSpec(defaults)
    /**
     * Pairs the two button specs declared above and must follow them, since it reads their values
     * when it is initialized. tabs and textFields are distinct ThemeSpecPair objects constructed
     * from the same two spec instances.
     */
    val tabs = ThemeSpecPair(primaryButtons, secondaryButtons)
    /**
     * Constructed with exactly the arguments that tabs uses. To style text fields differently,
     * pass different specs here, since changing how primaryButtons or secondaryButtons is built
     * would change tabs as well.
     */
    val textFields = ThemeSpecPair(primaryButtons, secondaryButtons)

    /**
     * Built once inside run, whose last expression, the Theme constructor call, becomes the stored
     * value. Action icons take the brand color from ColorPalette2, and the inactive state is that
     * same color copied with alpha 0.6f: for an opaque brand color only the alpha changes, from
     * 1.0 to 0.6, while red, green and blue stay the same. The screen container background comes
     * from surface() and providers from accent().
     */
    val lightColors: Theme = run {
        // Local alias that keeps the many palette calls short; each p.x() call below is evaluated
        // separately as its argument is built.
        val p = ColorPalette
        // Named arguments keep each value tied to its parameter regardless of order. Some groups
        // repeat across slots: in stacked, captions, descriptions and icons all use text() over
        // textSecondary(), and fills and controlsIcons pass the same five ProgressColors
        // arguments. In the image switcher, the disabled state is transparent on both sides. The
        // sort-menu MenuItemColors follows Material 3's positional order, so neutral() fills the
        // text, leading-icon and trailing-icon colors, while the three disabled colors are
        // Unspecified.
        Theme(
            containerColors = ScreenBackgroundColors(background = p.surface()),
            providers = p.accent(),
            icons = IconStyle(
                action = InteractiveColor(
                    active = ColorPalette2.brand(),
                    inactive = ColorPalette2.brand().copy(alpha = 0.6f)
                ),
                overlay = Color.Transparent
            ),
            emptyFeed = EmptyFeedColorScheme(
                message = p.accent(),
                text = p.border()
            ),
            immersive = ImmersiveComponentColorScheme(
                providers = p.text(),
                background = p.text(),
                loadings = p.elevated(),
                captions = ContainerColors(p.text(), p.textSecondary()),
                miniPlayer = p.text(),
                imageSwitcher = TransitionButtonColor(
                    active = p.tint(),
                    inactive = ItemState.UnSelected(ContainerColors(p.tint(), Color.Transparent)),
                    hover = ItemState.Selected(ContainerColors(p.neutral(), p.tint())),
                    disabled = ItemState.InProgress(ContainerColors(Color.Transparent, Color.Transparent))
                ),
                portraitSeparators = listOf(Color.Transparent, p.accent()),
                portraitBorders = p.text()
            ),
            stacked = StackedComponentColorScheme(
                options = p.text(),
                sectionLists = p.accent(),
                borders = p.border(),
                details = p.focus(),
                pins = p.elevated(),
                separators = p.border(),
                descriptions = ContainerColors(p.text(), p.textSecondary()),
                metrics = PurchaseBadgeColorScheme(),
                highlightedBackgrounds = ContainerColors(p.selected(), p.surface()),
                icons = ContainerColors(p.text(), p.textSecondary()),
                badges = CardBackground(p.text(), p.subtle()),
                fills = ProgressColors(p.accent(), p.textTertiary(), p.disabled(), p.text(), p.textTertiary()),
            ),
            inline = InlineComponentColorScheme(
                primaryText = ContainerColors(p.elevated(), p.border()),
                linkButton = ContainerColors(p.text(), p.focus()),
                layers = p.text(),
                outlines = p.focus(),
                shapeEffects = p.accent(),
                initialStates = p.focus(),
                backgrounds = ContainerColors(p.text(), p.focus()),
                purchaseModal = PurchaseBadgeColorScheme(),
                hints = LayeredContentColor(p.border(), ContainerColors(p.disabled(), p.overlayStrong())),
                indicators = p.accent(),
                controlsIcons = ProgressColors(p.accent(), p.textTertiary(), p.disabled(), p.text(), p.textTertiary())
            ),
            body = BodyComponentColorScheme(
                content = p.accent(),
                listItems = p.textTertiary(),
                links = p.textTertiary()
            ),
            sliders = SliderColors(
                thumb = p.accent(),
                tickLabel = p.textTertiary()
            ),
            checkbox = CheckboxColors(background = p.border()),
            dates = DateComponentColorScheme(primaryText = p.focus()),
            bylineComponent = BylineComponentColorScheme(
                captions = p.focus(),
                readTimes = p.accent(),
                tickMarks = p.textTertiary()
            ),
            schemeColor = SchemeColor(primary = p.accent()),
            prism = PrismPhotoComponentColorScheme(
                primary = p.accent(),
                picture = p.focus(),
                content = p.focus(),
                chips = p.textTertiary()
            ),
            group = GroupComponentColorScheme(
                base = p.accent(),
                overlay = p.border(),
                timelines = p.accent()),
            node = NodeComponentColorScheme(
                background = CardBackground(p.text(), p.border(), Color.Unspecified),
                primaryText = p.accent(),
                lines = p.border(),
                contentBackground = p.accent(),
                focus = p.text(),
                highlight = p.selected(),
                warning = p.error(),
                description = p.surface(),
                metrics = p.text(),
                photoCredit = p.accent(),
                overlays = p.hover(),
                credit = p.surface()
            ),
            tooltip = TooltipColors(p.warning(), p.textTertiary()),
            imageComponent = ImageComponentColorScheme(
                text = p.accent(),
                loading = p.focus(),
                captions = p.textTertiary()
            ),
            pullQuote = PullQuoteColorScheme(
                details = p.focus(),
                overline = p.accent(),
                background = p.border(),
                inputSearchIcons = p.accent()
            ),
            menu = MenuColors(background = ContainerColors(p.text(), p.textTertiary())),
            searchBar = SearchBarColors(
                content = p.text(),
                dragIcons = p.accent(),
                favoritesButton = p.accent(),
                thumbProgress = p.pressed(),
                thumbPlaceholder = p.pressed()
            ),
            informationDialog = InformationDialogColorScheme(
                texts = p.text(),
                dismissIcons = p.accent(),
                nextButton = p.accent(),
                prevPrimary = ContentStyle(
                    overlay = InteractiveColor(p.info()),
                    background = InteractiveColor(p.info()),
                    message = InteractiveColor(p.link())
                ),
                nextSecondary = ContentStyle(
                    overlay = InteractiveColor(p.info()),
                    background = InteractiveColor(p.text()),
                    message = InteractiveColor(p.link())
                )
            ),
            background = ThemeBackgroundColorScheme(
                background = p.text(),
                backgroundList = GradientColorScheme(p.iconHover(), p.iconTint()),
                backgroundOverlays = GradientColorScheme(p.overlay(), p.success()),
                seekProgress = GradientColorScheme(p.accent(), p.linkHover())
            ),
            sortMenuColors = SortMenuColors(
                headlines = p.focus(),
                items = p.text(),
                informationIcons = MenuItemColors(
                    p.neutral(),
                    p.neutral(),
                    p.neutral(),
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                )
            ),
            backgroundScrim = ScrimColors(
                fullscreen = ColorPalette2.brandStrong(),
                compact = ColorPalette2.brandLight(),
                miniPlayer = ColorPalette2.brandText()
            )
        )
    }

    /**
     * Mirrors lightColors slot by slot with the dark palette choices. The container background
     * becomes accent() where light uses surface(), and action icons use text() at full and 0.6f
     * alpha instead of the brand color. Some parts take identical arguments in both themes, such
     * as the immersive group, backgroundOverlays, seekProgress and the ColorPalette2 scrim colors,
     * so a change meant for both themes must be made in both places.
     */
    val darkColors: Theme = run {
        // Same short alias as in lightColors, scoped to this run block only.
        val p = ColorPalette
        // Dark-theme arguments rely on text() for most foregrounds and on neutral() in the node
        // and badge backgrounds. The information dialog uses secondary() for its texts and for the
        // nextSecondary background, border() for the remaining overlay and background colors, and
        // text() for both messages. Sort-menu information icons pass text() for the three enabled
        // MenuItemColors values and Unspecified for the three disabled ones.
        Theme(
            containerColors = ScreenBackgroundColors(background = p.accent()),
            providers = p.text(),
            icons = IconStyle(
                action = InteractiveColor(
                    active = p.text(),
                    inactive = p.text().copy(alpha = 0.6f)
                ),
                overlay = Color.Transparent
            ),
            emptyFeed = EmptyFeedColorScheme(
                message = p.text(),
                text = p.muted()
            ),
            immersive = ImmersiveComponentColorScheme(
                providers = p.text(),
                background = p.text(),
                loadings = p.elevated(),
                captions = ContainerColors(p.text(), p.textSecondary()),
                miniPlayer = p.text(),
                imageSwitcher = TransitionButtonColor(
                    active = p.tint(),
                    inactive = ItemState.UnSelected(ContainerColors(p.tint(), Color.Transparent)),
                    hover = ItemState.Selected(ContainerColors(p.neutral(), p.tint())),
                    disabled = ItemState.InProgress(ContainerColors(Color.Transparent, Color.Transparent))
                ),
                portraitSeparators = listOf(Color.Transparent, p.accent()),
                portraitBorders = p.text()
            ),
            stacked = StackedComponentColorScheme(
                options = p.neutral(),
                sectionLists = p.text(),
                borders = p.muted(),
                details = p.elevated(),
                pins = p.elevated(),
                separators = p.border(),
                descriptions = ContainerColors(p.text(), p.textSecondary()),
                metrics = PurchaseBadgeColorScheme(),
                highlightedBackgrounds = ContainerColors(p.highlight(), p.border()),
                icons = ContainerColors(p.text(), p.border()),
                badges = CardBackground(p.neutral(), p.border()),
                fills = ProgressColors(p.text(), p.textTertiary(), p.disabled(), p.neutral(), p.textTertiary()),
            ),
            inline = InlineComponentColorScheme(
                primaryText = ContainerColors(p.elevated(), p.border()),
                linkButton = ContainerColors(p.text(), p.focus()),
                layers = p.text(),
                outlines = p.elevated(),
                shapeEffects = p.text(),
                initialStates = p.elevated(),
                backgrounds = ContainerColors(p.text(), p.focus()),
                purchaseModal = PurchaseBadgeColorScheme(),
                hints = LayeredContentColor(p.border(), ContainerColors(p.disabled(), p.pressed())),
                indicators = p.text(),
                controlsIcons = ProgressColors(p.text(), p.textTertiary(), p.disabled(), p.neutral(), p.textTertiary())
            ),
            body = BodyComponentColorScheme(
                content = p.muted(),
                listItems = p.tint(),
                links = p.text()
            ),
            sliders = SliderColors(
                thumb = p.text(),
                tickLabel = p.tint()
            ),
            checkbox = CheckboxColors(background = p.muted()),
            dates = DateComponentColorScheme(primaryText = p.elevated()),
            bylineComponent = BylineComponentColorScheme(
                captions = p.elevated(),
                readTimes = p.text(),
                tickMarks = p.tint()
            ),
            schemeColor = SchemeColor(primary = p.text()),
            prism = PrismPhotoComponentColorScheme(
                primary = p.text(),
                picture = p.muted(),
                content = p.muted(),
                chips = p.text()
            ),
            group = GroupComponentColorScheme(
                base = p.text(),
                overlay = p.text(),
                timelines = p.text()),
            node = NodeComponentColorScheme(
                background = CardBackground(p.neutral(), p.pressed(), Color.Unspecified),
                primaryText = p.text(),
                lines = p.warning(),
                contentBackground = p.text(),
                focus = p.accent(),
                highlight = p.highlight(),
                warning = p.textTertiary(),
                description = p.neutral(),
                metrics = p.neutral(),
                photoCredit = p.text(),
                overlays = p.hover(),
                credit = p.neutral()
            ),
            tooltip = TooltipColors(p.border(), p.tint()),
            imageComponent = ImageComponentColorScheme(
                text = p.muted(),
                loading = p.elevated(),
                captions = p.text()
            ),
            pullQuote = PullQuoteColorScheme(
                details = p.focus(),
                overline = p.text(),
                background = p.muted(),
                inputSearchIcons = p.text()
            ),
            menu = MenuColors(background = ContainerColors(p.accent(), p.tint())),
            searchBar = SearchBarColors(
                content = p.accent(),
                dragIcons = p.text(),
                favoritesButton = p.text(),
                thumbProgress = p.focus(),
                thumbPlaceholder = p.pressed()
            ),
            informationDialog = InformationDialogColorScheme(
                texts = p.secondary(),
                dismissIcons = p.text(),
                nextButton = p.text(),
                prevPrimary = ContentStyle(
                    overlay = InteractiveColor(p.border()),
                    background = InteractiveColor(p.border()),
                    message = InteractiveColor(p.text())
                ),
                nextSecondary = ContentStyle(
                    overlay = InteractiveColor(p.border()),
                    background = InteractiveColor(p.secondary()),
                    message = InteractiveColor(p.text())
                )
            ),
            background = ThemeBackgroundColorScheme(
                background = p.text(),
                backgroundList = GradientColorScheme(p.overlay(), p.iconHover()),
                backgroundOverlays = GradientColorScheme(p.overlay(), p.success()),
                seekProgress = GradientColorScheme(p.accent(), p.linkHover())
            ),
            sortMenuColors = SortMenuColors(
                headlines = p.elevated(),
                items = p.secondary(),
                informationIcons = MenuItemColors(
                    p.text(),
                    p.text(),
                    p.text(),
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                )
            ),
            backgroundScrim = ScrimColors(
                fullscreen = ColorPalette2.brandStrong(),
                compact = ColorPalette2.brandLight(),
                miniPlayer = ColorPalette2.brandText()
            )
        )
    }
}
