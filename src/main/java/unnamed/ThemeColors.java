/*
 * Keeps fifty theme values, each in its own Compose MutableState: mostly color schemes, plus
 * metadata and elevation styles and two subcomponent objects. A composable that reads a value
 * through its getter is recomposed when a setter stores a value that is not equal to the current
 * one. Values enter through the constructor and change one at a time through the setters, all at
 * once through updateFrom, or by building a new instance with copy or copyDefault. copyDefault
 * fills its arguments from an existing instance according to two bit masks, then passes them to
 * copy, which adds the current breaking news scheme and calls the constructor.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The fields are final, so each state box lives as long as the instance, but the value inside a
 * box can be swapped at any time. The instance therefore keeps its identity while its contents
 * change, which is how updateFrom reaches readers that already hold this object. copy and
 * copyDefault instead produce a separate instance whose boxes are independent of this one.
 * Breaking news, lead CTA button, tooltip and toolbar have getters but no setters, and updateFrom
 * skips them, so the methods of this class change them only by building a new instance.
 */
public final class ThemeColors {
    /**
     * The fields are raw MutableState, so the compiler does not check the stored type. The typed
     * constructor and setters keep each box holding its declared type. Each getter casts on read
     * and throws ClassCastException if a direct setValue on the public field stored something
     * else.
     */
    public final MutableState videoComponentColorSchemeState;
    public final MutableState dividerComponentColorSchemeState;
    public final MutableState sectionColorSchemeState;
    /**
     * Written only by the constructor. No setter exists and updateFrom skips it, and copy carries
     * the current value forward into the new instance.
     */
    public final MutableState breakingNewsUnifiedColorSchemeState;
    public final MutableState containerColorSchemeState;
    public final MutableState surfaceColorSchemeState;
    public final MutableState unifiedColorSchemeState;
    public final MutableState topicLeadComponentColorSchemeState;
    /**
     * Has no setter and is left alone by updateFrom, so it keeps its constructor value unless copy
     * or copyDefault builds a new instance with a different one.
     */
    public final MutableState leadCtaButtonColorSchemeState;
    public final MutableState immersiveMediaOverlayColorSchemeState;
    public final MutableState inlineCardColorSchemeState;
    public final MutableState labelColorSchemeState;
    public final MutableState indicatorColorSchemeState;
    public final MutableState dateComponentColorSchemeState;
    public final MutableState podcastLeadComponentColorSchemeState;
    public final MutableState podcastEpisodeColorSchemeState;
    public final MutableState playlistEntryColorSchemeState;
    public final MutableState metadataStyleState;
    /**
     * Shares the ElevationStyle type with secondaryElevationStyleState. Swapping the two arguments
     * anywhere in the constructor, copy or copyDefault still compiles, so they must be matched by
     * name.
     */
    public final MutableState elevationStyleState;
    public final MutableState controlColorSchemeState;
    public final MutableState accentColorSchemeState;
    public final MutableState articleEmbedColorSchemeState;
    public final MutableState borderColorSchemeState;
    public final MutableState weatherComponentColorSchemeState;
    /**
     * A second ElevationStyle value, independent of elevationStyleState. In the constructor it
     * comes after adSubcomponent, whereas in copy and copyDefault it comes before it.
     */
    public final MutableState secondaryElevationStyleState;
    /**
     * Holds an AdSubcomponentImpl object rather than a scheme. Like the schemes, it is compared
     * with equals() on each write, so replacing it with an equal object does not notify readers.
     */
    public final MutableState adSubcomponentState;
    public final MutableState iconColorSchemeState;
    public final MutableState scheduledAiringColorSchemeState;
    public final MutableState textColorSchemeState;
    public final MutableState bodyComponentColorSchemeState;
    public final MutableState highlightColorSchemeState;
    public final MutableState panelColorSchemeState;
    public final MutableState electionHeaderColorSchemeState;
    public final MutableState chipColorSchemeState;
    public final MutableState cardBackgroundState;
    public final MutableState transitionButtonColorState;
    /**
     * Getter only and not written by updateFrom. Within this class it changes only when copy or
     * copyDefault builds a new instance.
     */
    public final MutableState tooltipColorSchemeState;
    public final MutableState listColorSchemeState;
    public final MutableState cardBadgesColorSchemeState;
    /**
     * Holds a FeedSubcomponentImpl object and follows the same equals()-based change rule as the
     * adSubcomponent box.
     */
    public final MutableState feedSubcomponentState;
    public final MutableState tileColorSchemeState;
    public final MutableState manageInterestsFooterColorSchemeState;
    public final MutableState relatedStoriesColorSchemeState;
    public final MutableState leadCardColorSchemeState;
    public final MutableState badgeColorSchemeState;
    public final MutableState liveCarouselHeaderColorSchemeState;
    public final MutableState appOnlyModuleHeaderColorSchemeState;
    /**
     * Getter only and skipped by updateFrom, although copyDefault has a mask bit for it: bit 14 of
     * the second mask.
     */
    public final MutableState toolbarColorSchemeState;
    public final MutableState weatherComponentUnifiedColorSchemeState;
    public final MutableState searchHeaderColorSchemeState;

    /**
     * Parameter order does not follow the field order. The constructor puts immersiveMediaOverlay
     * before leadCtaButton and dateComponent after bodyComponent. It takes adSubcomponent (24th)
     * before secondaryElevationStyle (25th), the reverse of copy and copyDefault. Most
     * neighbouring parameters have distinct types, so a misplaced argument usually fails to
     * compile. The two ElevationStyle parameters (18th and 25th) can still be swapped without
     * error. Arguments are stored as given, null included, and a getter returns a stored null as
     * is.
     */
    public ThemeColors(
            VideoComponentColorScheme videoComponentColorScheme,
            DividerComponentColorScheme dividerComponentColorScheme,
            SectionColorScheme sectionColorScheme,
            BreakingNewsUnifiedColorScheme breakingNewsUnifiedColorScheme,
            ContainerColorScheme containerColorScheme,
            SurfaceColorScheme surfaceColorScheme,
            UnifiedColorScheme unifiedColorScheme,
            TopicLeadComponentColorScheme topicLeadComponentColorScheme,
            ImmersiveMediaOverlayColorScheme immersiveMediaOverlayColorScheme,
            LeadCtaButtonColorScheme leadCtaButtonColorScheme,
            InlineCardColorScheme inlineCardColorScheme,
            LabelColorScheme labelColorScheme,
            IndicatorColorScheme indicatorColorScheme,
            PodcastLeadComponentColorScheme podcastLeadComponentColorScheme,
            PodcastEpisodeColorScheme podcastEpisodeColorScheme,
            PlaylistEntryColorScheme playlistEntryColorScheme,
            MetadataStyle metadataStyle,
            ElevationStyle elevationStyle,
            ControlColorScheme controlColorScheme,
            AccentColorScheme accentColorScheme,
            ArticleEmbedColorScheme articleEmbedColorScheme,
            BorderColorScheme borderColorScheme,
            WeatherComponentColorScheme weatherComponentColorScheme,
            AdSubcomponentImpl adSubcomponent,
            ElevationStyle secondaryElevationStyle,
            IconColorScheme iconColorScheme,
            ScheduledAiringColorScheme scheduledAiringColorScheme,
            TextColorScheme textColorScheme,
            BodyComponentColorScheme bodyComponentColorScheme,
            DateComponentColorScheme dateComponentColorScheme,
            HighlightColorScheme highlightColorScheme,
            PanelColorScheme panelColorScheme,
            ElectionHeaderColorScheme electionHeaderColorScheme,
            ChipColorScheme chipColorScheme,
            CardBackground cardBackground,
            TransitionButtonColor transitionButtonColor,
            TooltipColorScheme tooltipColorScheme,
            ListColorScheme listColorScheme,
            CardBadgesColorScheme cardBadgesColorScheme,
            FeedSubcomponentImpl feedSubcomponent,
            TileColorScheme tileColorScheme,
            ManageInterestsFooterColorScheme manageInterestsFooterColorScheme,
            RelatedStoriesColorScheme relatedStoriesColorScheme,
            LeadCardColorScheme leadCardColorScheme,
            BadgeColorScheme badgeColorScheme,
            LiveCarouselHeaderColorScheme liveCarouselHeaderColorScheme,
            AppOnlyModuleHeaderColorScheme appOnlyModuleHeaderColorScheme,
            ToolbarColorScheme toolbarColorScheme,
            WeatherComponentUnifiedColorScheme weatherComponentUnifiedColorScheme,
            SearchHeaderColorScheme searchHeaderColorScheme
    ) {
        // Every box is created with structuralEqualityPolicy. A later setValue whose argument
        // equals() the current value is not recorded as a change, and readers are not invalidated,
        // so each scheme class's equals() decides what counts as a change. Example: if a class
        // compares by contents, storing a new object with the same contents as the old one causes
        // no recomposition.
        this.videoComponentColorSchemeState = SnapshotStateKt.mutableStateOf(videoComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.dividerComponentColorSchemeState = SnapshotStateKt.mutableStateOf(dividerComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.sectionColorSchemeState = SnapshotStateKt.mutableStateOf(sectionColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // The fourth constructor argument, and the one box that no method of this class writes
        // again after this assignment.
        this.breakingNewsUnifiedColorSchemeState = SnapshotStateKt.mutableStateOf(breakingNewsUnifiedColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.containerColorSchemeState = SnapshotStateKt.mutableStateOf(containerColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.surfaceColorSchemeState = SnapshotStateKt.mutableStateOf(surfaceColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.unifiedColorSchemeState = SnapshotStateKt.mutableStateOf(unifiedColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.topicLeadComponentColorSchemeState = SnapshotStateKt.mutableStateOf(topicLeadComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // Filled from the tenth constructor argument, which sits after immersiveMediaOverlay in
        // the parameter list even though this field is declared before it. Match assignments by
        // name, not by position.
        this.leadCtaButtonColorSchemeState = SnapshotStateKt.mutableStateOf(leadCtaButtonColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.immersiveMediaOverlayColorSchemeState = SnapshotStateKt.mutableStateOf(immersiveMediaOverlayColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.inlineCardColorSchemeState = SnapshotStateKt.mutableStateOf(inlineCardColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.labelColorSchemeState = SnapshotStateKt.mutableStateOf(labelColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.indicatorColorSchemeState = SnapshotStateKt.mutableStateOf(indicatorColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // dateComponent is the 30th constructor argument but its field is declared 14th, so the
        // assignments here follow the field order, not the parameters.
        this.dateComponentColorSchemeState = SnapshotStateKt.mutableStateOf(dateComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.podcastLeadComponentColorSchemeState = SnapshotStateKt.mutableStateOf(podcastLeadComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.podcastEpisodeColorSchemeState = SnapshotStateKt.mutableStateOf(podcastEpisodeColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.playlistEntryColorSchemeState = SnapshotStateKt.mutableStateOf(playlistEntryColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.metadataStyleState = SnapshotStateKt.mutableStateOf(metadataStyle, SnapshotStateKt.structuralEqualityPolicy());
        this.elevationStyleState = SnapshotStateKt.mutableStateOf(elevationStyle, SnapshotStateKt.structuralEqualityPolicy());
        this.controlColorSchemeState = SnapshotStateKt.mutableStateOf(controlColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.accentColorSchemeState = SnapshotStateKt.mutableStateOf(accentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.articleEmbedColorSchemeState = SnapshotStateKt.mutableStateOf(articleEmbedColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.borderColorSchemeState = SnapshotStateKt.mutableStateOf(borderColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.weatherComponentColorSchemeState = SnapshotStateKt.mutableStateOf(weatherComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // secondaryElevationStyle and adSubcomponent are assigned in field order, the reverse of
        // their parameter positions 25 and 24.
        this.secondaryElevationStyleState = SnapshotStateKt.mutableStateOf(secondaryElevationStyle, SnapshotStateKt.structuralEqualityPolicy());
        this.adSubcomponentState = SnapshotStateKt.mutableStateOf(adSubcomponent, SnapshotStateKt.structuralEqualityPolicy());
        this.iconColorSchemeState = SnapshotStateKt.mutableStateOf(iconColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.scheduledAiringColorSchemeState = SnapshotStateKt.mutableStateOf(scheduledAiringColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.textColorSchemeState = SnapshotStateKt.mutableStateOf(textColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.bodyComponentColorSchemeState = SnapshotStateKt.mutableStateOf(bodyComponentColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.highlightColorSchemeState = SnapshotStateKt.mutableStateOf(highlightColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.panelColorSchemeState = SnapshotStateKt.mutableStateOf(panelColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.electionHeaderColorSchemeState = SnapshotStateKt.mutableStateOf(electionHeaderColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // From chipColorScheme onward, the values match the second mask of copyDefault, bits 0
        // through 16, in this same order.
        this.chipColorSchemeState = SnapshotStateKt.mutableStateOf(chipColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.cardBackgroundState = SnapshotStateKt.mutableStateOf(cardBackground, SnapshotStateKt.structuralEqualityPolicy());
        this.transitionButtonColorState = SnapshotStateKt.mutableStateOf(transitionButtonColor, SnapshotStateKt.structuralEqualityPolicy());
        this.tooltipColorSchemeState = SnapshotStateKt.mutableStateOf(tooltipColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.listColorSchemeState = SnapshotStateKt.mutableStateOf(listColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.cardBadgesColorSchemeState = SnapshotStateKt.mutableStateOf(cardBadgesColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.feedSubcomponentState = SnapshotStateKt.mutableStateOf(feedSubcomponent, SnapshotStateKt.structuralEqualityPolicy());
        this.tileColorSchemeState = SnapshotStateKt.mutableStateOf(tileColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.manageInterestsFooterColorSchemeState = SnapshotStateKt.mutableStateOf(manageInterestsFooterColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.relatedStoriesColorSchemeState = SnapshotStateKt.mutableStateOf(relatedStoriesColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.leadCardColorSchemeState = SnapshotStateKt.mutableStateOf(leadCardColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.badgeColorSchemeState = SnapshotStateKt.mutableStateOf(badgeColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.liveCarouselHeaderColorSchemeState = SnapshotStateKt.mutableStateOf(liveCarouselHeaderColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.appOnlyModuleHeaderColorSchemeState = SnapshotStateKt.mutableStateOf(appOnlyModuleHeaderColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.toolbarColorSchemeState = SnapshotStateKt.mutableStateOf(toolbarColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        this.weatherComponentUnifiedColorSchemeState = SnapshotStateKt.mutableStateOf(weatherComponentUnifiedColorScheme, SnapshotStateKt.structuralEqualityPolicy());
        // This is the last of the fifty boxes. Because the fields are final, no box is ever
        // replaced after this point, only its contents.
        this.searchHeaderColorSchemeState = SnapshotStateKt.mutableStateOf(searchHeaderColorScheme, SnapshotStateKt.structuralEqualityPolicy());
    }

    // Each set bit in the two masks takes the matching value from the given instance instead of the argument.
    public static ThemeColors copyDefault(
            ThemeColors colors,
            VideoComponentColorScheme videoComponentColorScheme,
            DividerComponentColorScheme dividerComponentColorScheme,
            SectionColorScheme sectionColorScheme,
            ContainerColorScheme containerColorScheme,
            SurfaceColorScheme surfaceColorScheme,
            UnifiedColorScheme unifiedColorScheme,
            TopicLeadComponentColorScheme topicLeadComponentColorScheme,
            ImmersiveMediaOverlayColorScheme immersiveMediaOverlayColorScheme,
            LeadCtaButtonColorScheme leadCtaButtonColorScheme,
            InlineCardColorScheme inlineCardColorScheme,
            LabelColorScheme labelColorScheme,
            IndicatorColorScheme indicatorColorScheme,
            PodcastLeadComponentColorScheme podcastLeadComponentColorScheme,
            PodcastEpisodeColorScheme podcastEpisodeColorScheme,
            PlaylistEntryColorScheme playlistEntryColorScheme,
            MetadataStyle metadataStyle,
            ElevationStyle elevationStyle,
            ControlColorScheme controlColorScheme,
            AccentColorScheme accentColorScheme,
            ArticleEmbedColorScheme articleEmbedColorScheme,
            BorderColorScheme borderColorScheme,
            WeatherComponentColorScheme weatherComponentColorScheme,
            ElevationStyle secondaryElevationStyle,
            AdSubcomponentImpl adSubcomponent,
            IconColorScheme iconColorScheme,
            ScheduledAiringColorScheme scheduledAiringColorScheme,
            TextColorScheme textColorScheme,
            BodyComponentColorScheme bodyComponentColorScheme,
            DateComponentColorScheme dateComponentColorScheme,
            HighlightColorScheme highlightColorScheme,
            PanelColorScheme panelColorScheme,
            ElectionHeaderColorScheme electionHeaderColorScheme,
            ChipColorScheme chipColorScheme,
            CardBackground cardBackground,
            TransitionButtonColor transitionButtonColor,
            TooltipColorScheme tooltipColorScheme,
            ListColorScheme listColorScheme,
            CardBadgesColorScheme cardBadgesColorScheme,
            FeedSubcomponentImpl feedSubcomponent,
            TileColorScheme tileColorScheme,
            ManageInterestsFooterColorScheme manageInterestsFooterColorScheme,
            RelatedStoriesColorScheme relatedStoriesColorScheme,
            LeadCardColorScheme leadCardColorScheme,
            BadgeColorScheme badgeColorScheme,
            LiveCarouselHeaderColorScheme liveCarouselHeaderColorScheme,
            AppOnlyModuleHeaderColorScheme appOnlyModuleHeaderColorScheme,
            ToolbarColorScheme toolbarColorScheme,
            WeatherComponentUnifiedColorScheme weatherComponentUnifiedColorScheme,
            SearchHeaderColorScheme searchHeaderColorScheme,
            int changedFlags1,
            int changedFlags2,
            Object instance
    ) {
        // Bit n of changedFlags1 selects the n-th scheme parameter of this method, counting video
        // as bit 0 and skipping breaking news. Example: with changedFlags1 = 5 (binary 101) and
        // changedFlags2 = 0, bits 0 and 2 are set. Video and section then come from colors, while
        // divider and every other argument are used exactly as passed. A clear bit leaves the
        // argument untouched, null included.
        if ((changedFlags1 & 1) != 0) videoComponentColorScheme = colors.getVideoComponentColorScheme();
        if ((changedFlags1 & 2) != 0) dividerComponentColorScheme = colors.getDividerComponentColorScheme();
        if ((changedFlags1 & 4) != 0) sectionColorScheme = colors.getSectionColorScheme();
        // Container takes bit 3 (value 8) because breaking news, which precedes it in the
        // constructor, has no bit in either mask.
        if ((changedFlags1 & 8) != 0) containerColorScheme = colors.getContainerColorScheme();
        if ((changedFlags1 & 16) != 0) surfaceColorScheme = colors.getSurfaceColorScheme();
        if ((changedFlags1 & 32) != 0) unifiedColorScheme = colors.getUnifiedColorScheme();
        if ((changedFlags1 & 64) != 0) topicLeadComponentColorScheme = colors.getTopicLeadComponentColorScheme();
        // Bit 7 (128) is immersiveMediaOverlay and bit 8 (256) is leadCtaButton, the same order as
        // the constructor's parameters but the reverse of the field declarations.
        if ((changedFlags1 & 128) != 0) immersiveMediaOverlayColorScheme = colors.getImmersiveMediaOverlayColorScheme();
        if ((changedFlags1 & 256) != 0) leadCtaButtonColorScheme = colors.getLeadCtaButtonColorScheme();
        if ((changedFlags1 & 512) != 0) inlineCardColorScheme = colors.getInlineCardColorScheme();
        if ((changedFlags1 & 1024) != 0) labelColorScheme = colors.getLabelColorScheme();
        if ((changedFlags1 & 2048) != 0) indicatorColorScheme = colors.getIndicatorColorScheme();
        if ((changedFlags1 & 4096) != 0) podcastLeadComponentColorScheme = colors.getPodcastLeadComponentColorScheme();
        if ((changedFlags1 & 8192) != 0) podcastEpisodeColorScheme = colors.getPodcastEpisodeColorScheme();
        if ((changedFlags1 & 16384) != 0) playlistEntryColorScheme = colors.getPlaylistEntryColorScheme();
        // 32768 is 2 to the 15th, so metadataStyle is the sixteenth value of the first mask.
        if ((changedFlags1 & 32768) != 0) metadataStyle = colors.getMetadataStyle();
        if ((changedFlags1 & 65536) != 0) elevationStyle = colors.getElevationStyle();
        if ((changedFlags1 & 131072) != 0) controlColorScheme = colors.getControlColorScheme();
        if ((changedFlags1 & 262144) != 0) accentColorScheme = colors.getAccentColorScheme();
        if ((changedFlags1 & 524288) != 0) articleEmbedColorScheme = colors.getArticleEmbedColorScheme();
        if ((changedFlags1 & 1048576) != 0) borderColorScheme = colors.getBorderColorScheme();
        if ((changedFlags1 & 2097152) != 0) weatherComponentColorScheme = colors.getWeatherComponentColorScheme();
        // Bit 22 is secondaryElevationStyle and bit 23 is adSubcomponent, matching this method's
        // parameter order. copy keeps that order and swaps the two only when calling the
        // constructor.
        if ((changedFlags1 & 4194304) != 0) secondaryElevationStyle = colors.getSecondaryElevationStyle();
        if ((changedFlags1 & 8388608) != 0) adSubcomponent = colors.getAdSubcomponent();
        if ((changedFlags1 & 16777216) != 0) iconColorScheme = colors.getIconColorScheme();
        if ((changedFlags1 & 33554432) != 0) scheduledAiringColorScheme = colors.getScheduledAiringColorScheme();
        if ((changedFlags1 & 67108864) != 0) textColorScheme = colors.getTextColorScheme();
        if ((changedFlags1 & 134217728) != 0) bodyComponentColorScheme = colors.getBodyComponentColorScheme();
        // dateComponent is bit 28, right after bodyComponent at bit 27, as in the constructor's
        // parameter list.
        if ((changedFlags1 & 268435456) != 0) dateComponentColorScheme = colors.getDateComponentColorScheme();
        if ((changedFlags1 & 536870912) != 0) highlightColorScheme = colors.getHighlightColorScheme();
        if ((changedFlags1 & 1073741824) != 0) panelColorScheme = colors.getPanelColorScheme();
        // Integer.MIN_VALUE is the sign bit, bit 31, used for the 32nd value. A negative
        // changedFlags1 therefore always takes electionHeader from colors.
        if ((changedFlags1 & Integer.MIN_VALUE) != 0) electionHeaderColorScheme = colors.getElectionHeaderColorScheme();
        // The second mask restarts at bit 0 for chipColorScheme. The two masks are separate words,
        // so bit 0 of changedFlags2 never affects video.
        if ((changedFlags2 & 1) != 0) chipColorScheme = colors.getChipColorScheme();
        if ((changedFlags2 & 2) != 0) cardBackground = colors.getCardBackground();
        if ((changedFlags2 & 4) != 0) transitionButtonColor = colors.getTransitionButtonColor();
        // Tooltip has bit 3 here even though the class has no setter for it. This method can give
        // a different tooltip scheme, but only in the new instance it returns.
        if ((changedFlags2 & 8) != 0) tooltipColorScheme = colors.getTooltipColorScheme();
        if ((changedFlags2 & 16) != 0) listColorScheme = colors.getListColorScheme();
        if ((changedFlags2 & 32) != 0) cardBadgesColorScheme = colors.getCardBadgesColorScheme();
        if ((changedFlags2 & 64) != 0) feedSubcomponent = colors.getFeedSubcomponent();
        if ((changedFlags2 & 128) != 0) tileColorScheme = colors.getTileColorScheme();
        if ((changedFlags2 & 256) != 0) manageInterestsFooterColorScheme = colors.getManageInterestsFooterColorScheme();
        if ((changedFlags2 & 512) != 0) relatedStoriesColorScheme = colors.getRelatedStoriesColorScheme();
        if ((changedFlags2 & 1024) != 0) leadCardColorScheme = colors.getLeadCardColorScheme();
        if ((changedFlags2 & 2048) != 0) badgeColorScheme = colors.getBadgeColorScheme();
        if ((changedFlags2 & 4096) != 0) liveCarouselHeaderColorScheme = colors.getLiveCarouselHeaderColorScheme();
        if ((changedFlags2 & 8192) != 0) appOnlyModuleHeaderColorScheme = colors.getAppOnlyModuleHeaderColorScheme();
        // Toolbar, bit 14 (16384), also has no setter, so a new toolbar scheme can only arrive
        // through this method or copy.
        if ((changedFlags2 & 16384) != 0) toolbarColorScheme = colors.getToolbarColorScheme();
        if ((changedFlags2 & 32768) != 0) weatherComponentUnifiedColorScheme = colors.getWeatherComponentUnifiedColorScheme();
        // Bit 16 (65536) is the highest bit read, so bits 17 to 31 of changedFlags2 have no
        // effect. Example: changedFlags1 = -1 with changedFlags2 = 0x1FFFF (131071, all 17 bits)
        // takes every value from colors, giving a new instance whose values equal those of colors.
        if ((changedFlags2 & 65536) != 0) searchHeaderColorScheme = colors.getSearchHeaderColorScheme();

        // Calls copy on colors rather than the constructor, so the breaking news scheme always
        // comes from colors, whatever the masks hold.
        return colors.copy(
                videoComponentColorScheme,
                dividerComponentColorScheme,
                sectionColorScheme,
                containerColorScheme,
                surfaceColorScheme,
                unifiedColorScheme,
                topicLeadComponentColorScheme,
                immersiveMediaOverlayColorScheme,
                leadCtaButtonColorScheme,
                inlineCardColorScheme,
                labelColorScheme,
                indicatorColorScheme,
                podcastLeadComponentColorScheme,
                podcastEpisodeColorScheme,
                playlistEntryColorScheme,
                metadataStyle,
                elevationStyle,
                controlColorScheme,
                accentColorScheme,
                articleEmbedColorScheme,
                borderColorScheme,
                weatherComponentColorScheme,
                secondaryElevationStyle,
                adSubcomponent,
                iconColorScheme,
                scheduledAiringColorScheme,
                textColorScheme,
                bodyComponentColorScheme,
                dateComponentColorScheme,
                highlightColorScheme,
                panelColorScheme,
                electionHeaderColorScheme,
                chipColorScheme,
                cardBackground,
                transitionButtonColor,
                tooltipColorScheme,
                listColorScheme,
                cardBadgesColorScheme,
                feedSubcomponent,
                tileColorScheme,
                manageInterestsFooterColorScheme,
                relatedStoriesColorScheme,
                leadCardColorScheme,
                badgeColorScheme,
                liveCarouselHeaderColorScheme,
                appOnlyModuleHeaderColorScheme,
                toolbarColorScheme,
                weatherComponentUnifiedColorScheme,
                searchHeaderColorScheme
        );
    }

    // The breaking news scheme is not a parameter; the copy keeps the current one.
    public final ThemeColors copy(
            VideoComponentColorScheme videoComponentColorScheme,
            DividerComponentColorScheme dividerComponentColorScheme,
            SectionColorScheme sectionColorScheme,
            ContainerColorScheme containerColorScheme,
            SurfaceColorScheme surfaceColorScheme,
            UnifiedColorScheme unifiedColorScheme,
            TopicLeadComponentColorScheme topicLeadComponentColorScheme,
            ImmersiveMediaOverlayColorScheme immersiveMediaOverlayColorScheme,
            LeadCtaButtonColorScheme leadCtaButtonColorScheme,
            InlineCardColorScheme inlineCardColorScheme,
            LabelColorScheme labelColorScheme,
            IndicatorColorScheme indicatorColorScheme,
            PodcastLeadComponentColorScheme podcastLeadComponentColorScheme,
            PodcastEpisodeColorScheme podcastEpisodeColorScheme,
            PlaylistEntryColorScheme playlistEntryColorScheme,
            MetadataStyle metadataStyle,
            ElevationStyle elevationStyle,
            ControlColorScheme controlColorScheme,
            AccentColorScheme accentColorScheme,
            ArticleEmbedColorScheme articleEmbedColorScheme,
            BorderColorScheme borderColorScheme,
            WeatherComponentColorScheme weatherComponentColorScheme,
            ElevationStyle secondaryElevationStyle,
            AdSubcomponentImpl adSubcomponent,
            IconColorScheme iconColorScheme,
            ScheduledAiringColorScheme scheduledAiringColorScheme,
            TextColorScheme textColorScheme,
            BodyComponentColorScheme bodyComponentColorScheme,
            DateComponentColorScheme dateComponentColorScheme,
            HighlightColorScheme highlightColorScheme,
            PanelColorScheme panelColorScheme,
            ElectionHeaderColorScheme electionHeaderColorScheme,
            ChipColorScheme chipColorScheme,
            CardBackground cardBackground,
            TransitionButtonColor transitionButtonColor,
            TooltipColorScheme tooltipColorScheme,
            ListColorScheme listColorScheme,
            CardBadgesColorScheme cardBadgesColorScheme,
            FeedSubcomponentImpl feedSubcomponent,
            TileColorScheme tileColorScheme,
            ManageInterestsFooterColorScheme manageInterestsFooterColorScheme,
            RelatedStoriesColorScheme relatedStoriesColorScheme,
            LeadCardColorScheme leadCardColorScheme,
            BadgeColorScheme badgeColorScheme,
            LiveCarouselHeaderColorScheme liveCarouselHeaderColorScheme,
            AppOnlyModuleHeaderColorScheme appOnlyModuleHeaderColorScheme,
            ToolbarColorScheme toolbarColorScheme,
            WeatherComponentUnifiedColorScheme weatherComponentUnifiedColorScheme,
            SearchHeaderColorScheme searchHeaderColorScheme
    ) {
        // Builds a new instance with fresh state boxes. Later setter calls on either instance do
        // not affect the other, although both start out holding the same scheme objects, passed
        // along as given. The breaking news getter is read once, here, so a later change to this
        // instance's box is not seen by the copy. adSubcomponent and secondaryElevationStyle are
        // passed in the constructor's order, reversed from this method's parameter list.
        return new ThemeColors(
                videoComponentColorScheme,
                dividerComponentColorScheme,
                sectionColorScheme,
                getBreakingNewsUnifiedColorScheme(),
                containerColorScheme,
                surfaceColorScheme,
                unifiedColorScheme,
                topicLeadComponentColorScheme,
                immersiveMediaOverlayColorScheme,
                leadCtaButtonColorScheme,
                inlineCardColorScheme,
                labelColorScheme,
                indicatorColorScheme,
                podcastLeadComponentColorScheme,
                podcastEpisodeColorScheme,
                playlistEntryColorScheme,
                metadataStyle,
                elevationStyle,
                controlColorScheme,
                accentColorScheme,
                articleEmbedColorScheme,
                borderColorScheme,
                weatherComponentColorScheme,
                adSubcomponent,
                secondaryElevationStyle,
                iconColorScheme,
                scheduledAiringColorScheme,
                textColorScheme,
                bodyComponentColorScheme,
                dateComponentColorScheme,
                highlightColorScheme,
                panelColorScheme,
                electionHeaderColorScheme,
                chipColorScheme,
                cardBackground,
                transitionButtonColor,
                tooltipColorScheme,
                listColorScheme,
                cardBadgesColorScheme,
                feedSubcomponent,
                tileColorScheme,
                manageInterestsFooterColorScheme,
                relatedStoriesColorScheme,
                leadCardColorScheme,
                badgeColorScheme,
                liveCarouselHeaderColorScheme,
                appOnlyModuleHeaderColorScheme,
                toolbarColorScheme,
                weatherComponentUnifiedColorScheme,
                searchHeaderColorScheme
        );
    }

    // Takes over every value that has a setter from the other instance.
    public final void updateFrom(ThemeColors other) {
        // Writes every box except breaking news, lead CTA button, tooltip and toolbar, which keep
        // this instance's values. Each write goes through the structural policy, so only values
        // that differ by equals() from the current ones notify readers. Passing an instance whose
        // values are all equal causes no recomposition. The 46 writes happen one after another,
        // and the method opens no snapshot of its own. A null other fails with
        // NullPointerException on the first getter call, before anything is written.
        setVideoComponentColorScheme(other.getVideoComponentColorScheme());
        setDividerComponentColorScheme(other.getDividerComponentColorScheme());
        setSectionColorScheme(other.getSectionColorScheme());
        setContainerColorScheme(other.getContainerColorScheme());
        setSurfaceColorScheme(other.getSurfaceColorScheme());
        setUnifiedColorScheme(other.getUnifiedColorScheme());
        setTopicLeadComponentColorScheme(other.getTopicLeadComponentColorScheme());
        // Lead CTA button is skipped between immersiveMediaOverlay and inlineCard because it has
        // no setter.
        setImmersiveMediaOverlayColorScheme(other.getImmersiveMediaOverlayColorScheme());
        setInlineCardColorScheme(other.getInlineCardColorScheme());
        setLabelColorScheme(other.getLabelColorScheme());
        setIndicatorColorScheme(other.getIndicatorColorScheme());
        setPodcastLeadComponentColorScheme(other.getPodcastLeadComponentColorScheme());
        setPodcastEpisodeColorScheme(other.getPodcastEpisodeColorScheme());
        setPlaylistEntryColorScheme(other.getPlaylistEntryColorScheme());
        setMetadataStyle(other.getMetadataStyle());
        setElevationStyle(other.getElevationStyle());
        setControlColorScheme(other.getControlColorScheme());
        setAccentColorScheme(other.getAccentColorScheme());
        setArticleEmbedColorScheme(other.getArticleEmbedColorScheme());
        setBorderColorScheme(other.getBorderColorScheme());
        setWeatherComponentColorScheme(other.getWeatherComponentColorScheme());
        // secondaryElevationStyle is written before adSubcomponent, the order used by copy and
        // copyDefault.
        setSecondaryElevationStyle(other.getSecondaryElevationStyle());
        setAdSubcomponent(other.getAdSubcomponent());
        setIconColorScheme(other.getIconColorScheme());
        setScheduledAiringColorScheme(other.getScheduledAiringColorScheme());
        setTextColorScheme(other.getTextColorScheme());
        setBodyComponentColorScheme(other.getBodyComponentColorScheme());
        setDateComponentColorScheme(other.getDateComponentColorScheme());
        setHighlightColorScheme(other.getHighlightColorScheme());
        setPanelColorScheme(other.getPanelColorScheme());
        setElectionHeaderColorScheme(other.getElectionHeaderColorScheme());
        setChipColorScheme(other.getChipColorScheme());
        setCardBackground(other.getCardBackground());
        // Tooltip is skipped between transitionButtonColor and listColorScheme because it has no
        // setter.
        setTransitionButtonColor(other.getTransitionButtonColor());
        setListColorScheme(other.getListColorScheme());
        setCardBadgesColorScheme(other.getCardBadgesColorScheme());
        setFeedSubcomponent(other.getFeedSubcomponent());
        setTileColorScheme(other.getTileColorScheme());
        setManageInterestsFooterColorScheme(other.getManageInterestsFooterColorScheme());
        setRelatedStoriesColorScheme(other.getRelatedStoriesColorScheme());
        setLeadCardColorScheme(other.getLeadCardColorScheme());
        setBadgeColorScheme(other.getBadgeColorScheme());
        setLiveCarouselHeaderColorScheme(other.getLiveCarouselHeaderColorScheme());
        // Toolbar is skipped between appOnlyModuleHeader and weatherComponentUnified for the same
        // reason.
        setAppOnlyModuleHeaderColorScheme(other.getAppOnlyModuleHeaderColorScheme());
        setWeatherComponentUnifiedColorScheme(other.getWeatherComponentUnifiedColorScheme());
        setSearchHeaderColorScheme(other.getSearchHeaderColorScheme());
    }

    /**
     * Reading the box inside composition registers this read, so the caller is recomposed when the
     * value changes. The cast holds as long as writes go through the typed setter or constructor.
     * Bit 0 of copyDefault's first mask takes this value from an existing instance.
     */
    public final VideoComponentColorScheme getVideoComponentColorScheme() {
        return (VideoComponentColorScheme) videoComponentColorSchemeState.getValue();
    }

    /**
     * When the argument equals() the current value, the write is not a change. Otherwise readers
     * of the video scheme are invalidated. Null is accepted and stored.
     */
    public final void setVideoComponentColorScheme(VideoComponentColorScheme videoComponentColorScheme) {
        videoComponentColorSchemeState.setValue(videoComponentColorScheme);
    }

    /**
     * Bit 1 (value 2) of copyDefault's first mask reads this value from an existing instance.
     */
    public final DividerComponentColorScheme getDividerComponentColorScheme() {
        return (DividerComponentColorScheme) dividerComponentColorSchemeState.getValue();
    }

    /**
     * updateFrom makes this its second write, right after the video scheme. An equal value leaves
     * readers untouched.
     */
    public final void setDividerComponentColorScheme(DividerComponentColorScheme dividerComponentColorScheme) {
        dividerComponentColorSchemeState.setValue(dividerComponentColorScheme);
    }

    /**
     * Bit 2 (value 4) of the first mask in copyDefault reads this value.
     */
    public final SectionColorScheme getSectionColorScheme() {
        return (SectionColorScheme) sectionColorSchemeState.getValue();
    }

    /**
     * Behaves like the other setters despite the explicit this: the structural policy drops equal
     * values.
     */
    public final void setSectionColorScheme(SectionColorScheme sectionColorScheme) {
        this.sectionColorSchemeState.setValue(sectionColorScheme);
    }

    /**
     * This is the only read path for the value. copy calls it to carry the current scheme into the
     * new instance, so the value is read at copy time.
     */
    public final BreakingNewsUnifiedColorScheme getBreakingNewsUnifiedColorScheme() {
        return (BreakingNewsUnifiedColorScheme) breakingNewsUnifiedColorSchemeState.getValue();
    }

    /**
     * Bit 3 (value 8) of the first mask reads this value in copyDefault.
     */
    public final ContainerColorScheme getContainerColorScheme() {
        return (ContainerColorScheme) containerColorSchemeState.getValue();
    }

    /**
     * Writes the container box. A write that is not equal to the current value invalidates readers
     * of getContainerColorScheme.
     */
    public final void setContainerColorScheme(ContainerColorScheme containerColorScheme) {
        containerColorSchemeState.setValue(containerColorScheme);
    }

    /**
     * Bit 4 (value 16) of the first mask reads this value in copyDefault.
     */
    public final SurfaceColorScheme getSurfaceColorScheme() {
        return (SurfaceColorScheme) surfaceColorSchemeState.getValue();
    }

    /**
     * Writes the surface box, which updateFrom also fills from another instance.
     */
    public final void setSurfaceColorScheme(SurfaceColorScheme surfaceColorScheme) {
        surfaceColorSchemeState.setValue(surfaceColorScheme);
    }

    /**
     * Bit 5 (value 32) of the first mask reads this value in copyDefault.
     */
    public final UnifiedColorScheme getUnifiedColorScheme() {
        return (UnifiedColorScheme) unifiedColorSchemeState.getValue();
    }

    /**
     * Writes the unified box. An equal value is dropped without notifying readers.
     */
    public final void setUnifiedColorScheme(UnifiedColorScheme unifiedColorScheme) {
        unifiedColorSchemeState.setValue(unifiedColorScheme);
    }

    /**
     * Bit 6 (value 64) of the first mask reads this value in copyDefault.
     */
    public final TopicLeadComponentColorScheme getTopicLeadComponentColorScheme() {
        return (TopicLeadComponentColorScheme) topicLeadComponentColorSchemeState.getValue();
    }

    /**
     * Writes the topic lead box. updateFrom calls this seventh.
     */
    public final void setTopicLeadComponentColorScheme(TopicLeadComponentColorScheme topicLeadComponentColorScheme) {
        topicLeadComponentColorSchemeState.setValue(topicLeadComponentColorScheme);
    }

    /**
     * No setter pairs with this getter. copyDefault reads it for bit 8 (value 256), and updateFrom
     * leaves it alone.
     */
    public final LeadCtaButtonColorScheme getLeadCtaButtonColorScheme() {
        return (LeadCtaButtonColorScheme) leadCtaButtonColorSchemeState.getValue();
    }

    /**
     * Bit 7 (value 128) of the first mask reads this value, one bit below lead CTA even though its
     * field is declared after it.
     */
    public final ImmersiveMediaOverlayColorScheme getImmersiveMediaOverlayColorScheme() {
        return (ImmersiveMediaOverlayColorScheme) immersiveMediaOverlayColorSchemeState.getValue();
    }

    /**
     * Written by updateFrom right before inlineCard, since lead CTA in between is skipped.
     */
    public final void setImmersiveMediaOverlayColorScheme(ImmersiveMediaOverlayColorScheme immersiveMediaOverlayColorScheme) {
        immersiveMediaOverlayColorSchemeState.setValue(immersiveMediaOverlayColorScheme);
    }

    /**
     * Bit 9 (value 512) of the first mask reads this value in copyDefault.
     */
    public final InlineCardColorScheme getInlineCardColorScheme() {
        return (InlineCardColorScheme) inlineCardColorSchemeState.getValue();
    }

    /**
     * Writes the inline card box. A non-equal value invalidates its readers.
     */
    public final void setInlineCardColorScheme(InlineCardColorScheme inlineCardColorScheme) {
        inlineCardColorSchemeState.setValue(inlineCardColorScheme);
    }

    /**
     * Bit 10 (value 1024) of the first mask reads this value in copyDefault.
     */
    public final LabelColorScheme getLabelColorScheme() {
        return (LabelColorScheme) labelColorSchemeState.getValue();
    }

    /**
     * Writes the label box. Equal values are ignored by the structural policy.
     */
    public final void setLabelColorScheme(LabelColorScheme labelColorScheme) {
        labelColorSchemeState.setValue(labelColorScheme);
    }

    /**
     * Bit 11 (value 2048) of the first mask reads this value in copyDefault.
     */
    public final IndicatorColorScheme getIndicatorColorScheme() {
        return (IndicatorColorScheme) indicatorColorSchemeState.getValue();
    }

    /**
     * Writes the indicator box, which updateFrom also copies from another instance.
     */
    public final void setIndicatorColorScheme(IndicatorColorScheme indicatorColorScheme) {
        indicatorColorSchemeState.setValue(indicatorColorScheme);
    }

    /**
     * Bit 28 (value 268435456) of the first mask reads this value, far from its declared field
     * position of 14.
     */
    public final DateComponentColorScheme getDateComponentColorScheme() {
        return (DateComponentColorScheme) dateComponentColorSchemeState.getValue();
    }

    /**
     * updateFrom writes this after bodyComponent, following the copy parameter order rather than
     * the field order.
     */
    public final void setDateComponentColorScheme(DateComponentColorScheme dateComponentColorScheme) {
        dateComponentColorSchemeState.setValue(dateComponentColorScheme);
    }

    /**
     * Bit 12 (value 4096) of the first mask reads this value in copyDefault.
     */
    public final PodcastLeadComponentColorScheme getPodcastLeadComponentColorScheme() {
        return (PodcastLeadComponentColorScheme) podcastLeadComponentColorSchemeState.getValue();
    }

    /**
     * Writes the podcast lead box. A non-equal value invalidates its readers.
     */
    public final void setPodcastLeadComponentColorScheme(PodcastLeadComponentColorScheme podcastLeadComponentColorScheme) {
        podcastLeadComponentColorSchemeState.setValue(podcastLeadComponentColorScheme);
    }

    /**
     * Bit 13 (value 8192) of the first mask reads this value in copyDefault.
     */
    public final PodcastEpisodeColorScheme getPodcastEpisodeColorScheme() {
        return (PodcastEpisodeColorScheme) podcastEpisodeColorSchemeState.getValue();
    }

    /**
     * Writes the podcast episode box. An equal value leaves readers untouched.
     */
    public final void setPodcastEpisodeColorScheme(PodcastEpisodeColorScheme podcastEpisodeColorScheme) {
        podcastEpisodeColorSchemeState.setValue(podcastEpisodeColorScheme);
    }

    /**
     * Bit 14 (value 16384) of the first mask reads this value in copyDefault.
     */
    public final PlaylistEntryColorScheme getPlaylistEntryColorScheme() {
        return (PlaylistEntryColorScheme) playlistEntryColorSchemeState.getValue();
    }

    /**
     * Writes the playlist entry box. updateFrom calls this just before setMetadataStyle.
     */
    public final void setPlaylistEntryColorScheme(PlaylistEntryColorScheme playlistEntryColorScheme) {
        playlistEntryColorSchemeState.setValue(playlistEntryColorScheme);
    }

    /**
     * Bit 15 (value 32768) of the first mask reads this value in copyDefault.
     */
    public final MetadataStyle getMetadataStyle() {
        return (MetadataStyle) metadataStyleState.getValue();
    }

    /**
     * Writes the metadata style box. Equality is decided by MetadataStyle's equals().
     */
    public final void setMetadataStyle(MetadataStyle metadataStyle) {
        metadataStyleState.setValue(metadataStyle);
    }

    /**
     * Bit 16 (value 65536) of the first mask reads this value. It shares its type with
     * getSecondaryElevationStyle, so a mix-up between the two compiles.
     */
    public final ElevationStyle getElevationStyle() {
        return (ElevationStyle) elevationStyleState.getValue();
    }

    /**
     * Writes only the primary elevation box. The secondary one has its own setter and mask bit.
     */
    public final void setElevationStyle(ElevationStyle elevationStyle) {
        elevationStyleState.setValue(elevationStyle);
    }

    /**
     * Bit 17 (value 131072) of the first mask reads this value in copyDefault.
     */
    public final ControlColorScheme getControlColorScheme() {
        return (ControlColorScheme) controlColorSchemeState.getValue();
    }

    /**
     * Writes the control box. A non-equal value invalidates its readers.
     */
    public final void setControlColorScheme(ControlColorScheme controlColorScheme) {
        controlColorSchemeState.setValue(controlColorScheme);
    }

    /**
     * Bit 18 (value 262144) of the first mask reads this value in copyDefault.
     */
    public final AccentColorScheme getAccentColorScheme() {
        return (AccentColorScheme) accentColorSchemeState.getValue();
    }

    /**
     * Writes the accent box, which updateFrom also copies from another instance.
     */
    public final void setAccentColorScheme(AccentColorScheme accentColorScheme) {
        accentColorSchemeState.setValue(accentColorScheme);
    }

    /**
     * Bit 19 (value 524288) of the first mask reads this value in copyDefault.
     */
    public final ArticleEmbedColorScheme getArticleEmbedColorScheme() {
        return (ArticleEmbedColorScheme) articleEmbedColorSchemeState.getValue();
    }

    /**
     * Writes the article embed box. Equal values are ignored.
     */
    public final void setArticleEmbedColorScheme(ArticleEmbedColorScheme articleEmbedColorScheme) {
        articleEmbedColorSchemeState.setValue(articleEmbedColorScheme);
    }

    /**
     * Bit 20 (value 1048576) of the first mask reads this value in copyDefault.
     */
    public final BorderColorScheme getBorderColorScheme() {
        return (BorderColorScheme) borderColorSchemeState.getValue();
    }

    /**
     * Writes the border box. A non-equal value invalidates its readers.
     */
    public final void setBorderColorScheme(BorderColorScheme borderColorScheme) {
        borderColorSchemeState.setValue(borderColorScheme);
    }

    /**
     * Bit 21 (value 2097152) of the first mask reads this value in copyDefault.
     */
    public final WeatherComponentColorScheme getWeatherComponentColorScheme() {
        return (WeatherComponentColorScheme) weatherComponentColorSchemeState.getValue();
    }

    /**
     * Writes the weather box. It is separate from the weather unified box, which has its own
     * setter and second-mask bit 15.
     */
    public final void setWeatherComponentColorScheme(WeatherComponentColorScheme weatherComponentColorScheme) {
        weatherComponentColorSchemeState.setValue(weatherComponentColorScheme);
    }

    /**
     * Bit 22 (value 4194304) of the first mask reads this value in copyDefault.
     */
    public final ElevationStyle getSecondaryElevationStyle() {
        return (ElevationStyle) secondaryElevationStyleState.getValue();
    }

    /**
     * Writes only the secondary elevation box. updateFrom calls this before setAdSubcomponent.
     */
    public final void setSecondaryElevationStyle(ElevationStyle secondaryElevationStyle) {
        secondaryElevationStyleState.setValue(secondaryElevationStyle);
    }

    /**
     * Bit 23 (value 8388608) of the first mask reads this value in copyDefault.
     */
    public final AdSubcomponentImpl getAdSubcomponent() {
        return (AdSubcomponentImpl) adSubcomponentState.getValue();
    }

    /**
     * Stores the subcomponent object. Whether a new object counts as a change depends on
     * AdSubcomponentImpl's equals().
     */
    public final void setAdSubcomponent(AdSubcomponentImpl adSubcomponent) {
        adSubcomponentState.setValue(adSubcomponent);
    }

    /**
     * Bit 24 (value 16777216) of the first mask reads this value in copyDefault.
     */
    public final IconColorScheme getIconColorScheme() {
        return (IconColorScheme) iconColorSchemeState.getValue();
    }

    /**
     * Writes the icon box. Equal values are ignored by the structural policy.
     */
    public final void setIconColorScheme(IconColorScheme iconColorScheme) {
        iconColorSchemeState.setValue(iconColorScheme);
    }

    /**
     * Bit 25 (value 33554432) of the first mask reads this value in copyDefault.
     */
    public final ScheduledAiringColorScheme getScheduledAiringColorScheme() {
        return (ScheduledAiringColorScheme) scheduledAiringColorSchemeState.getValue();
    }

    /**
     * Writes the scheduled airing box. A non-equal value invalidates its readers.
     */
    public final void setScheduledAiringColorScheme(ScheduledAiringColorScheme scheduledAiringColorScheme) {
        scheduledAiringColorSchemeState.setValue(scheduledAiringColorScheme);
    }

    /**
     * Bit 26 (value 67108864) of the first mask reads this value in copyDefault.
     */
    public final TextColorScheme getTextColorScheme() {
        return (TextColorScheme) textColorSchemeState.getValue();
    }

    /**
     * Writes the text box, which updateFrom also copies from another instance.
     */
    public final void setTextColorScheme(TextColorScheme textColorScheme) {
        textColorSchemeState.setValue(textColorScheme);
    }

    /**
     * Bit 27 (value 134217728) of the first mask reads this value in copyDefault.
     */
    public final BodyComponentColorScheme getBodyComponentColorScheme() {
        return (BodyComponentColorScheme) bodyComponentColorSchemeState.getValue();
    }

    /**
     * Writes the body box. updateFrom calls this just before setDateComponentColorScheme.
     */
    public final void setBodyComponentColorScheme(BodyComponentColorScheme bodyComponentColorScheme) {
        bodyComponentColorSchemeState.setValue(bodyComponentColorScheme);
    }

    /**
     * Bit 29 (value 536870912) of the first mask reads this value in copyDefault.
     */
    public final HighlightColorScheme getHighlightColorScheme() {
        return (HighlightColorScheme) highlightColorSchemeState.getValue();
    }

    /**
     * Writes the highlight box. Equal values leave readers untouched.
     */
    public final void setHighlightColorScheme(HighlightColorScheme highlightColorScheme) {
        highlightColorSchemeState.setValue(highlightColorScheme);
    }

    /**
     * Bit 30 (value 1073741824) of the first mask reads this value in copyDefault.
     */
    public final PanelColorScheme getPanelColorScheme() {
        return (PanelColorScheme) panelColorSchemeState.getValue();
    }

    /**
     * Writes the panel box. A non-equal value invalidates its readers.
     */
    public final void setPanelColorScheme(PanelColorScheme panelColorScheme) {
        panelColorSchemeState.setValue(panelColorScheme);
    }

    /**
     * Bit 31, the sign bit, of the first mask reads this value. Any negative changedFlags1 selects
     * it.
     */
    public final ElectionHeaderColorScheme getElectionHeaderColorScheme() {
        return (ElectionHeaderColorScheme) electionHeaderColorSchemeState.getValue();
    }

    /**
     * Writes the election header box, the last value covered by the first mask.
     */
    public final void setElectionHeaderColorScheme(ElectionHeaderColorScheme electionHeaderColorScheme) {
        electionHeaderColorSchemeState.setValue(electionHeaderColorScheme);
    }

    /**
     * Bit 0 (value 1) of copyDefault's second mask reads this value.
     */
    public final ChipColorScheme getChipColorScheme() {
        return (ChipColorScheme) chipColorSchemeState.getValue();
    }

    /**
     * Writes the chip box. A non-equal value invalidates its readers.
     */
    public final void setChipColorScheme(ChipColorScheme chipColorScheme) {
        chipColorSchemeState.setValue(chipColorScheme);
    }

    /**
     * Bit 1 (value 2) of the second mask reads this value in copyDefault.
     */
    public final CardBackground getCardBackground() {
        return (CardBackground) cardBackgroundState.getValue();
    }

    /**
     * Writes the card background box. Equality follows CardBackground's equals().
     */
    public final void setCardBackground(CardBackground cardBackground) {
        cardBackgroundState.setValue(cardBackground);
    }

    /**
     * Bit 2 (value 4) of the second mask reads this value in copyDefault.
     */
    public final TransitionButtonColor getTransitionButtonColor() {
        return (TransitionButtonColor) transitionButtonColorState.getValue();
    }

    /**
     * Writes the transition button box. updateFrom calls this just before the list scheme,
     * skipping tooltip.
     */
    public final void setTransitionButtonColor(TransitionButtonColor transitionButtonColor) {
        transitionButtonColorState.setValue(transitionButtonColor);
    }

    /**
     * Getter only. copyDefault reads it for second-mask bit 3 (value 8), and updateFrom never
     * writes it.
     */
    public final TooltipColorScheme getTooltipColorScheme() {
        return (TooltipColorScheme) tooltipColorSchemeState.getValue();
    }

    /**
     * Bit 4 (value 16) of the second mask reads this value in copyDefault.
     */
    public final ListColorScheme getListColorScheme() {
        return (ListColorScheme) listColorSchemeState.getValue();
    }

    /**
     * Writes the list box. Equal values are ignored.
     */
    public final void setListColorScheme(ListColorScheme listColorScheme) {
        listColorSchemeState.setValue(listColorScheme);
    }

    /**
     * Bit 5 (value 32) of the second mask reads this value in copyDefault.
     */
    public final CardBadgesColorScheme getCardBadgesColorScheme() {
        return (CardBadgesColorScheme) cardBadgesColorSchemeState.getValue();
    }

    /**
     * Writes the card badges box. A non-equal value invalidates its readers.
     */
    public final void setCardBadgesColorScheme(CardBadgesColorScheme cardBadgesColorScheme) {
        cardBadgesColorSchemeState.setValue(cardBadgesColorScheme);
    }

    /**
     * Bit 6 (value 64) of the second mask reads this value in copyDefault.
     */
    public final FeedSubcomponentImpl getFeedSubcomponent() {
        return (FeedSubcomponentImpl) feedSubcomponentState.getValue();
    }

    /**
     * Stores the subcomponent object. Whether it counts as a change depends on
     * FeedSubcomponentImpl's equals().
     */
    public final void setFeedSubcomponent(FeedSubcomponentImpl feedSubcomponent) {
        feedSubcomponentState.setValue(feedSubcomponent);
    }

    /**
     * Bit 7 (value 128) of the second mask reads this value in copyDefault.
     */
    public final TileColorScheme getTileColorScheme() {
        return (TileColorScheme) tileColorSchemeState.getValue();
    }

    /**
     * Writes the tile box, which updateFrom also copies from another instance.
     */
    public final void setTileColorScheme(TileColorScheme tileColorScheme) {
        tileColorSchemeState.setValue(tileColorScheme);
    }

    /**
     * Bit 8 (value 256) of the second mask reads this value in copyDefault.
     */
    public final ManageInterestsFooterColorScheme getManageInterestsFooterColorScheme() {
        return (ManageInterestsFooterColorScheme) manageInterestsFooterColorSchemeState.getValue();
    }

    /**
     * Writes the manage interests footer box. Equal values leave readers untouched.
     */
    public final void setManageInterestsFooterColorScheme(ManageInterestsFooterColorScheme manageInterestsFooterColorScheme) {
        manageInterestsFooterColorSchemeState.setValue(manageInterestsFooterColorScheme);
    }

    /**
     * Bit 9 (value 512) of the second mask reads this value in copyDefault.
     */
    public final RelatedStoriesColorScheme getRelatedStoriesColorScheme() {
        return (RelatedStoriesColorScheme) relatedStoriesColorSchemeState.getValue();
    }

    /**
     * Writes the related stories box. A non-equal value invalidates its readers.
     */
    public final void setRelatedStoriesColorScheme(RelatedStoriesColorScheme relatedStoriesColorScheme) {
        relatedStoriesColorSchemeState.setValue(relatedStoriesColorScheme);
    }

    /**
     * Bit 10 (value 1024) of the second mask reads this value in copyDefault.
     */
    public final LeadCardColorScheme getLeadCardColorScheme() {
        return (LeadCardColorScheme) leadCardColorSchemeState.getValue();
    }

    /**
     * Writes the lead card box. It is unrelated to the lead CTA button box, which has no setter.
     */
    public final void setLeadCardColorScheme(LeadCardColorScheme leadCardColorScheme) {
        leadCardColorSchemeState.setValue(leadCardColorScheme);
    }

    /**
     * Bit 11 (value 2048) of the second mask reads this value in copyDefault.
     */
    public final BadgeColorScheme getBadgeColorScheme() {
        return (BadgeColorScheme) badgeColorSchemeState.getValue();
    }

    /**
     * Writes the badge box, separate from the card badges box above.
     */
    public final void setBadgeColorScheme(BadgeColorScheme badgeColorScheme) {
        badgeColorSchemeState.setValue(badgeColorScheme);
    }

    /**
     * Bit 12 (value 4096) of the second mask reads this value in copyDefault.
     */
    public final LiveCarouselHeaderColorScheme getLiveCarouselHeaderColorScheme() {
        return (LiveCarouselHeaderColorScheme) liveCarouselHeaderColorSchemeState.getValue();
    }

    /**
     * Writes the live carousel header box. Equal values are ignored.
     */
    public final void setLiveCarouselHeaderColorScheme(LiveCarouselHeaderColorScheme liveCarouselHeaderColorScheme) {
        liveCarouselHeaderColorSchemeState.setValue(liveCarouselHeaderColorScheme);
    }

    /**
     * Bit 13 (value 8192) of the second mask reads this value in copyDefault.
     */
    public final AppOnlyModuleHeaderColorScheme getAppOnlyModuleHeaderColorScheme() {
        return (AppOnlyModuleHeaderColorScheme) appOnlyModuleHeaderColorSchemeState.getValue();
    }

    /**
     * Writes the app-only module header box. updateFrom calls this just before the weather unified
     * scheme, skipping toolbar.
     */
    public final void setAppOnlyModuleHeaderColorScheme(AppOnlyModuleHeaderColorScheme appOnlyModuleHeaderColorScheme) {
        appOnlyModuleHeaderColorSchemeState.setValue(appOnlyModuleHeaderColorScheme);
    }

    /**
     * Getter only. copyDefault reads it for second-mask bit 14 (value 16384), and updateFrom never
     * writes it.
     */
    public final ToolbarColorScheme getToolbarColorScheme() {
        return (ToolbarColorScheme) toolbarColorSchemeState.getValue();
    }

    /**
     * Bit 15 (value 32768) of the second mask reads this value in copyDefault.
     */
    public final WeatherComponentUnifiedColorScheme getWeatherComponentUnifiedColorScheme() {
        return (WeatherComponentUnifiedColorScheme) weatherComponentUnifiedColorSchemeState.getValue();
    }

    /**
     * Writes the weather unified box, independent of the weather component box.
     */
    public final void setWeatherComponentUnifiedColorScheme(WeatherComponentUnifiedColorScheme weatherComponentUnifiedColorScheme) {
        weatherComponentUnifiedColorSchemeState.setValue(weatherComponentUnifiedColorScheme);
    }

    /**
     * Bit 16 (value 65536) of the second mask reads this value, the highest bit copyDefault
     * checks.
     */
    public final SearchHeaderColorScheme getSearchHeaderColorScheme() {
        return (SearchHeaderColorScheme) searchHeaderColorSchemeState.getValue();
    }

    /**
     * Writes the search header box, which is also updateFrom's last write.
     */
    public final void setSearchHeaderColorScheme(SearchHeaderColorScheme searchHeaderColorScheme) {
        searchHeaderColorSchemeState.setValue(searchHeaderColorScheme);
    }
}
