/*
 * Builds a ComponentBinderRegistry.Builder that maps each card and component model class to the
 * binder that renders it. Most entries use registerDefault, keyed by model class alone. Card group
 * entries use register, keyed by card class, module type and a content class. The flag z selects
 * the richer interest tag and breaking news binders, and z2 selects the stacked regular card
 * binder. Each call creates fresh binder instances, except for the three video previews, which are
 * shared singletons.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class HandlerRegistry {
    public static final ComponentBinderRegistry.Builder createRegistry(final ResourceStrings resourceStrings, final ThemeSource2 themeSource, final ImageIdResolver imageIdResolver, final MediaLoaderFactory mediaLoaderFactory, final PlaybackStatus playbackStatus, final Function1 function1, final Courier courier, final ImageLoader4 imageLoader, final NotificationPermissionChecker notificationPermissionChecker, final UriProvider uriProvider, final boolean z, final boolean z2, EventStream events, Function1 feed) {
        ComponentBinderRegistry.Builder newBuilder = new ComponentBinderRegistry.Builder();
        // temporary is reused for both z-dependent choices. Each value is registered before the
        // variable is reassigned, so the two registrations hold different binders.
        ComponentBinder temporary;
        if (z) {
            temporary = new InterestTagBinder(resourceStrings, feed, new InterestTagOptions());
        } else {
            // The trailing mask follows the same rule as in the presenter constructor: 4 leaves
            // the third constructor argument, passed here as null, at its default.
            temporary = new BasicInterestTagBinder(resourceStrings, feed, null, 4, null);
        }
        newBuilder.registerDefault(InterestTagDetail.class, temporary);
        newBuilder.registerDefault(AbcDividerComponentDetail.class, new AbcDividerBinder());
        newBuilder.registerDefault(CardModel.Element2.DateComponent2.class, new DateComponentBinder(feed));
        newBuilder.registerDefault(CardModel.Element2.Byline2.class, new BylineBinder(function1, feed));
        newBuilder.registerDefault(BlogItem.class, new BlogItemBinder(feed));
        if (z) {
            temporary = new BreakingNewsBinder(resourceStrings, new DateTimeAdjuster(themeSource), feed);
        } else {
            temporary = new BasicBreakingNewsBinder(resourceStrings, courier, feed);
        }
        newBuilder.registerDefault(BreakingNewsItem.class, temporary);
        newBuilder.registerDefault(PodcastEpisodeComponentDetail.class, new PodcastEpisodeBinder(feed));
        newBuilder.registerDefault(AbcBadgeComponentDetail.class, new AbcBadgeComponentBinder());
        // The three video detail classes map to stateless preview binders that render only a
        // label.
        newBuilder.registerDefault(AbcVideoComponentDetail.class, AbcVideoComponentPreview.INSTANCE);
        newBuilder.registerDefault(VideoComponentData.class, AbcLeadImmersiveVideoPreview.INSTANCE);
        newBuilder.registerDefault(InlineAmbientComponentDetail.class, AbcInlineAmbientVideoPreview.INSTANCE);
        newBuilder.registerDefault(ProgramEntryComponentDetail.class, new ProgramEntryBinder());
        // Condensed cards get a different binder for each module type, INLINE and STACKED, both
        // keyed on Object as the content class.
        newBuilder.register(CardModel.GroupItem.Condensed.class, ModuleType.INLINE, Object.class, new ModalComponent(feed));
        newBuilder.register(CardModel.GroupItem.Condensed.class, ModuleType.STACKED, Object.class, new AbcCondensedStackedComponentBinder(feed, resourceStrings));
        newBuilder.register(CardModel.GroupItem.RegularCard.class, ModuleType.INLINE, Object.class, new RegularInlineComponentBinder2(feed, imageIdResolver));
        ComponentBinder abcStackedCardBinder;
        if (z2) {
            // Mask 16 defaults the fifth argument, the null passed after LiveItem.
            abcStackedCardBinder = new AbcRegularStackedComponentBinder(feed, events, new PlaybackItem(true, themeSource), new LiveItem(true, themeSource), null, resourceStrings, imageIdResolver, 16, null);
        } else {
            // Mask 2 marks the second argument for its default value.
            abcStackedCardBinder = new AbcStackedCardBinder(feed, false, events, resourceStrings, imageIdResolver, 2, null);
        }
        // RegularCard with STACKED is registered twice: here with Object as the content class, and
        // on the next line with AbstractBaseItem, which uses the inline video binder.
        newBuilder.register(CardModel.GroupItem.RegularCard.class, ModuleType.STACKED, Object.class, abcStackedCardBinder);
        newBuilder.register(CardModel.GroupItem.RegularCard.class, ModuleType.STACKED, AbstractBaseItem.class, new AbcRegularStackedInlineVideoBinder(feed, imageIdResolver, null, 4, null));
        // Mask 18 is 2 + 16, so it defaults the second and fifth arguments.
        newBuilder.register(CardModel.GroupItem.Enhanced.class, ModuleType.STACKED, Object.class, new EnhancedBinder(feed, false, events, resourceStrings, null, 18, null));
        newBuilder.registerDefault(LeadImmersivePhotoModel.class, new LeadImmersivePhotoBinder());
        newBuilder.registerDefault(CardModel.Element2.EmptyComponent2.class, new EmptyComponentBinder());
        newBuilder.registerDefault(FallbackComponent.class, new FallbackBinder(feed));
        newBuilder.registerDefault(ArticleListComponentDetail.class, new AbcArticleListBinder(feed));
        newBuilder.registerDefault(AbcArticleEmbedComponentDetail.class, new AbcArticleEmbedBinder(feed));
        newBuilder.registerDefault(AbcShopEmbedComponent.class, new ShopEmbedComponentDetailBinder(playbackStatus, null, 2, null));
        newBuilder.registerDefault(WeatherModuleDetail.class, new AbcWeatherModuleComponentBinder(feed));
        newBuilder.registerDefault(LiveNowItem.class, new AbcAiringLiveNowComponentBinder());
        newBuilder.registerDefault(UnknownItem.class, new UnknownBinder());
        // The election binders all receive the same image loader, id resolver and media loader
        // factory instances passed in.
        newBuilder.registerDefault(ElectionHeaderComponent2.class, new ElectionHeaderBinder(imageLoader, imageIdResolver, mediaLoaderFactory, resourceStrings, feed));
        newBuilder.registerDefault(BalanceOfPowerData.class, new BalanceOfPowerBinder(feed, imageLoader, imageIdResolver, mediaLoaderFactory));
        newBuilder.registerDefault(KeyRacesComponent2.class, new KeyRacesBinder(feed, imageLoader, imageIdResolver, mediaLoaderFactory, resourceStrings));
        newBuilder.registerDefault(RecentProjectionComponent2.class, new RecentProjectionBinder(feed, resourceStrings, imageLoader, imageIdResolver, mediaLoaderFactory));
        // The follow race and live activity toggle binders also receive the notification
        // permission checker and the URI provider.
        newBuilder.registerDefault(FollowRaceComponentDetail.class, new FollowRaceBinder(feed, resourceStrings, imageLoader, imageIdResolver, mediaLoaderFactory, notificationPermissionChecker, uriProvider));
        newBuilder.registerDefault(LiveActivityToggleComponent2.class, new LiveActivityToggleBinder(feed, notificationPermissionChecker, uriProvider, resourceStrings));
        newBuilder.registerDefault(ParagraphComponent2.class, new ParagraphBinder(feed, imageLoader, imageIdResolver, mediaLoaderFactory));
        return newBuilder;
    }
}
