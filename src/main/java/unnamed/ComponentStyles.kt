/*
 * Builds a style provider from a base ThemeStyles2 and a SurfaceColorSet of text styles. The init
 * block sets twenty style properties: most are copies of a base style with a few fields changed,
 * and the rest are built from the text styles. Every other ComponentStyleProvider property is a
 * getter that reads the matching base property.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * textStyles supplies the typography for the styles built here and is also exposed as styleSource;
 * base supplies every style that is not overridden.
 */
class ComponentStyles(
    textStyles: SurfaceColorSet,
    base: ThemeStyles2
) : ComponentStyleProvider {

    /**
     * Stored as a property because the forwarding getters below need base after construction, and
     * a plain constructor parameter is not visible to them.
     */
    val theme: ThemeStyles2 = base

    override val styleSource: StyleSource = textStyles

    /**
     * These have no initializers, so the init block must assign each one exactly once, or Kotlin
     * rejects the class.
     */
    override val buttonStyle: ButtonStyle
    override val chipStyle: ScheduledAiringStyle
    override val listItemStyle: ListItemStyle
    override val iconStyle: ImmersiveMediaOverlayContentStyle
    override val inputStyle: TopicLeadComponentStyle
    override val labelStyle: ShowLeadComponentStyle
    override val headerStyle: HeaderStyle
    override val dividerStyle: SpacingStyle
    override val titleStyle: RecentProjectionStyle
    override val footerStyle: FooterStyle
    override val subtitleStyle: SubtitleStyle
    override val bodyStyle: SubtitleStyle
    override val tagStyle: TagStyle
    override val textPairStyle: TextPairStyle
    override val badgeStyle: BadgeStyle
    override val cardStyle: BlogComponentStyle
    override val sliderStyle: CardStyle2
    override val spacerStyle: WebViewComponentStyle
    override val tooltipStyle: WeatherComponentStyle
    override val chipGroupStyle: ThemeTokens

    /**
     * Kotlin runs property initializers and init blocks in source order, so theme and styleSource
     * are already set here. In the button padding, bottom is not named, so it defaults to 0.dp.
     */
    init {
        // Button style init
        buttonStyle = base.buttonStyle.copy(
            contentPadding = PaddingValues(start = 48.dp, top = 16.dp, end = 48.dp)
        )

        // Chip style init
        chipStyle = base.chipStyle.copy(
            mediaTitle = TextStyle3(textStyles.bodyLarge, maxLines = 1),
            view = TextStyle3(textStyles.bodySmall, maxLines = 1)
        )

        // Only the nested text padding changes: start and end become 106.dp, and top and bottom
        // fall to 0.dp. All other fields of the base text style are kept.
        listItemStyle = base.listItemStyle.copy(
            text = base.listItemStyle.text.copy(
                padding = PaddingValues(start = 106.dp, end = 106.dp)
            )
        )

        // The icon is half the container size (48.dp of 96.dp). The bottom padding is 32.dp,
        // against 12.dp on the other three sides.
        iconStyle = base.iconStyle.copy(
            iconSize = 48.dp,
            containerSize = 96.dp,
            startPadding = 12.dp,
            topPadding = 12.dp,
            endPadding = 12.dp,
            bottomPadding = 32.dp
        )

        // Wide is the normal ratio and Square the compact one, whereas labelStyle below is Square
        // in both.
        inputStyle = base.inputStyle.copy(
            aspectRatio = AspectRatio2.Preset.Wide,
            compactAspectRatio = AspectRatio2.Preset.Square
        )

        labelStyle = base.labelStyle.copy(
            aspectRatio = AspectRatio2.Preset.Square,
            compactAspectRatio = AspectRatio2.Preset.Square
        )

        // horizontal applies 120.dp to both start and end; vertical applies 20.dp to both top and
        // bottom.
        headerStyle = base.headerStyle.copy(
            padding = PaddingValues(horizontal = 120.dp, vertical = 20.dp)
        )

        dividerStyle = base.dividerStyle.copy(
            height = 40.dp,
            padding = PaddingValues(start = 62.dp)
        )

        // The base card text is replaced, not copied. Any text setting not named here takes
        // TextStyle3's default: bodyMedium, at most four lines, and 16.dp above and below.
        cardStyle = base.cardStyle.copy(
            text = TextStyle3(
                textStyles.bodyMedium,
                maxLines = 4,
                padding = PaddingValues(vertical = 16.dp)
            )
        )

        // Keeps the base title text and only caps it at three lines.
        titleStyle = base.titleStyle.copy(
            text = base.titleStyle.text.copy(maxLines = 3)
        )

        // The arguments are positional, so their order must match the SubtitleStyle constructor.
        // Both texts are limited to one line, and their bottom paddings are 16.dp and 12.dp.
        subtitleStyle = SubtitleStyle(
            TextStyle3(textStyles.labelLarge, maxLines = 1),
            PaddingValues(bottom = 16.dp),
            ThumbnailDimensions(24.dp, 72.dp, 4.dp),
            TextStyle3(textStyles.labelMedium, maxLines = 1),
            PaddingValues(bottom = 12.dp)
        )

        // This has the same leading text and 16.dp padding as subtitleStyle. It uses larger
        // thumbnail dimensions (28, 80, 4 against 24, 72, 4) and has no second text.
        footerStyle = FooterStyle(
            TextStyle3(textStyles.labelLarge, maxLines = 1),
            PaddingValues(bottom = 16.dp),
            ThumbnailDimensions(28.dp, 80.dp, 4.dp)
        )

        // Built from the same arguments as subtitleStyle but as a separate object, so editing one
        // block does not change the other.
        bodyStyle = SubtitleStyle(
            TextStyle3(textStyles.labelLarge, maxLines = 1),
            PaddingValues(bottom = 16.dp),
            ThumbnailDimensions(24.dp, 72.dp, 4.dp),
            TextStyle3(textStyles.labelMedium, maxLines = 1),
            PaddingValues(bottom = 12.dp)
        )

        badgeStyle = base.badgeStyle.copy(maxLines = 8)

        // Only the top corners are rounded, at 10.dp; the bottom corners stay square because
        // RoundedCornerShape defaults unnamed corners to zero.
        tagStyle = TagStyle(
            TextStyle3(textStyles.labelLarge),
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            PaddingValues(horizontal = 24.dp, vertical = 21.dp),
            PaddingValues(bottom = 16.dp)
        )

        textPairStyle = TextPairStyle(
            TextStyle3(textStyles.labelLarge),
            TextStyle3(textStyles.labelSmall),
            PaddingValues(bottom = 16.dp),
            PaddingValues(top = 2.dp)
        )

        // let names the base slider once, so the nested copy replaces only player.previousButton
        // and keeps every other slider and player field.
        sliderStyle = base.sliderStyle.let { slider ->
            slider.copy(
                player = slider.player.copy(
                    previousButton = PlayerButtonStyle(32.dp, 16.dp)
                )
            )
        }

        // Built from a single value; it reads neither base nor textStyles.
        spacerStyle = WebViewComponentStyle(8.dp)

        tooltipStyle = base.tooltipStyle.copy(maxLines = 8)

        // The first five arguments are texts in constructor order, and only the first is centred.
        // The last argument is padding of 16.dp on start, top and end and 8.dp at the bottom.
        chipGroupStyle = ThemeTokens(
            TextStyle3(
                textStyles.titleLarge,
                textAlign = TextAlign.Center
            ),
            TextStyle3(
                textStyles.headlineSmall
            ),
            TextStyle3(
                textStyles.titleMedium
            ),
            TextStyle3(
                textStyles.titleMedium
            ),
            TextStyle3(
                textStyles.displayMedium
            ),
            PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            )
        )
    }

    /**
     * From here on, each getter forwards to theme, reading the base property on every access
     * rather than storing a value at construction.
     */
    override val carouselStyle: CarouselStyle
        get() = theme.carouselStyle

    override val playerControlsStyle: PlayerControlsStyle
        get() = theme.playerControlsStyle

    override val subWavePlayerStyle: SubWavePlayerStyle
        get() = theme.subWavePlayerStyle

    override val liveIndicatorStyle: LiveIndicatorStyle
        get() = theme.liveIndicatorStyle

    override val creatorCtaButtonStyle: CreatorCtaButtonStyle
        get() = theme.creatorCtaButtonStyle

    override val actionButtonStyle: ActionButtonStyle
        get() = theme.actionButtonStyle

    override val logoStyle: LogoStyle
        get() = theme.logoStyle

    override val editorialPlayerStyle: EditorialPlayerStyle
        get() = theme.editorialPlayerStyle

    override val backgroundStyle: BackgroundStyle
        get() = theme.backgroundStyle

    override val viewMoreRowStyle: ViewMoreRowStyle
        get() = theme.viewMoreRowStyle

    override val introductionContentStyle: IntroductionContentStyle
        get() = theme.introductionContentStyle

    override val linkTextStyle: LinkTextStyle
        get() = theme.linkTextStyle

    override val dateStyle: DateStyle
        get() = theme.dateStyle

    override val promoStyle: PromoStyle
        get() = theme.promoStyle

    override val containerStyle: ContainerStyle
        get() = theme.containerStyle

    override val micButtonStyle: MicButtonStyle
        get() = theme.micButtonStyle

    override val listDividerStyle: ListDividerStyle
        get() = theme.listDividerStyle

    override val teleprompterStyle: TeleprompterStyle
        get() = theme.teleprompterStyle

    override val aiToolChipGroupBg: AiToolChipGroupBackground
        get() = theme.aiToolChipGroupBg

    override val videoCardStyle: VideoCardStyle
        get() = theme.videoCardStyle

    override val labelTextStyle: LabelTextStyle
        get() = theme.labelTextStyle

    override val editorialTextStyle: EditorialTextStyle
        get() = theme.editorialTextStyle

    override val subWebViewStyle: SubWebViewStyle
        get() = theme.subWebViewStyle

    override val logoPlaceholderIconStyle: LogoPlaceholderIconStyle
        get() = theme.logoPlaceholderIconStyle

    override val disclaimerIconButtonStyle: DisclaimerIconButtonStyle
        get() = theme.disclaimerIconButtonStyle

    override val progressMilestoneBadgeStyle: ProgressMilestoneBadgeStyle
        get() = theme.progressMilestoneBadgeStyle

    override val dashedDividerStyle: DashedDividerStyle
        get() = theme.dashedDividerStyle

    override val introductionLeadSpacerStyle: IntroductionLeadSpacerStyle
        get() = theme.introductionLeadSpacerStyle

    override val badgePaddingStyle: BadgePaddingStyle
        get() = theme.badgePaddingStyle

    override val timeTextStyle: TimeTextStyle
        get() = theme.timeTextStyle

    override val statusBadgeStyle: StatusBadgeStyle
        get() = theme.statusBadgeStyle

    override val waveformStyle: WaveformStyle
        get() = theme.waveformStyle

    override val progressStyle: ProgressStyle
        get() = theme.progressStyle

    override val subtitleContentStyle: SubtitleContentStyle
        get() = theme.subtitleContentStyle

    override val counterTextStyle: CounterTextStyle
        get() = theme.counterTextStyle

    override val publicationDateTextStyle: PublicationDateTextStyle
        get() = theme.publicationDateTextStyle
}
