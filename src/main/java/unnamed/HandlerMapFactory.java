/*
 * Builds the component binder registry that maps content model classes to the binders that handle
 * them, threading the shared services into each binder. Every call creates a new registry,
 * registers binders either by class alone or by class plus ModuleType, and returns it to the
 * caller. The playback and view-model arguments are nullable, and the VerticalVideo2 binder is
 * registered only when the ones it needs are present. createHandlerMap$default is the
 * default-argument entry point: it nulls the nullable arguments whose mask bit is set, then
 * delegates.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

public abstract class HandlerMapFactory {
	public static final ComponentBinders.ComponentBinderRegistry createHandlerMap(ImageIdResolver imageIdResolver, ResourceStrings resourceStrings, ThemeSource2 themeSource, ColorScheme colorScheme, PipelineProvider pipelineProvider, HubDeepLinkParser hubDeepLinkParser, ListFactoryConfiguration listFactoryConfiguration, EventTracker tracker, ImageLoader4 imageLoader4, NotificationPermissionChecker notificationPermissionChecker, UriProvider uriProvider, ComponentFactory componentFactory, ContentRenderer contentRenderer, FeatureResolver featureResolver, ExperimentConfig experimentConfig, DeviceInfo4 deviceInfo4, Function1 function, PlaybackFactory playbackFactory, ViewModelStoreOwner viewModelStoreOwner, ViewModelProvider.Factory factory, PlaybackSession2 playbackSession2, BehaviorSubject behaviorSubject, StoryConfiguration storyConfiguration, AdaptiveStackConfiguration adaptiveStackConfiguration, PlaybackPreloader playbackPreloader, SharedFlow sharedFlow) {
		// Every non-nullable argument is checked up front, so a missing dependency fails here
		// rather than inside a binder later; playbackFactory, viewModelStoreOwner, factory,
		// playbackSession2, behaviorSubject, playbackPreloader and sharedFlow are not checked and
		// may be null.
		Intrinsics.checkNotNullParameter(imageIdResolver, "imageIdResolver");
		Intrinsics.checkNotNullParameter(resourceStrings, "resourceStrings");
		Intrinsics.checkNotNullParameter(themeSource, "themeSource");
		Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
		Intrinsics.checkNotNullParameter(pipelineProvider, "pipelineProvider");
		Intrinsics.checkNotNullParameter(hubDeepLinkParser, "hubDeepLinkParser");
		Intrinsics.checkNotNullParameter(listFactoryConfiguration, "configuration");
		Intrinsics.checkNotNullParameter(tracker, "tracker");
		Intrinsics.checkNotNullParameter(imageLoader4, "imageLoader");
		Intrinsics.checkNotNullParameter(notificationPermissionChecker, "notificationPermissionChecker");
		Intrinsics.checkNotNullParameter(uriProvider, "uriProvider");
		Intrinsics.checkNotNullParameter(componentFactory, "componentFactory");
		Intrinsics.checkNotNullParameter(contentRenderer, "contentRenderer");
		Intrinsics.checkNotNullParameter(featureResolver, "featureResolver");
		Intrinsics.checkNotNullParameter(experimentConfig, "experimentConfig");
		Intrinsics.checkNotNullParameter(deviceInfo4, "deviceInfo");
		Intrinsics.checkNotNullParameter(function, "eventHandlerRegistry");
		Intrinsics.checkNotNullParameter(storyConfiguration, "storyConfiguration");
		Intrinsics.checkNotNullParameter(adaptiveStackConfiguration, "adaptiveStackConfiguration");
		ComponentBinders.ComponentBinderRegistry registry = new ComponentBinders.ComponentBinderRegistry();
		// The podcast card binder gets its own ArticleModule built from the experiment config,
		// image resolver and shared function.
		registry.registerDefault(AdaptiveCardModel.Element2.AdaptivePodcastCard2.class, new AdaptivePodcastStackBinder(new ArticleModule(experimentConfig, imageIdResolver, function)));
		// The adaptive card provider receives the nullable playback and view-model arguments as
		// they are, so it is built even when they are null; the context string is looked up once
		// here.
		AdaptiveCardComponentStackBinder adaptiveCardComponentStackBinder = new AdaptiveCardComponentStackBinder(new AdaptiveCardStackProvider(experimentConfig, imageIdResolver, deviceInfo4, playbackFactory, playbackSession2, behaviorSubject, function, resourceStrings.getString(StringResourceIds4.shield_verts_context), storyConfiguration, adaptiveStackConfiguration, factory, viewModelStoreOwner));
		registry.registerDefault(AdaptiveCardModel.Element2.AdaptiveCard2.class, adaptiveCardComponentStackBinder);
		// VerticalVideo2 is registered only when all three of these are non-null, because
		// VerticalVideoBinder takes them directly. playbackPreloader and sharedFlow are not part
		// of the test, so the preload coordinator can still receive null for them.
		if (viewModelStoreOwner != null && factory != null && playbackFactory != null) {
			registry.registerDefault(AdaptiveCardModel.Element2.VerticalVideo2.class, new VerticalVideoBinder(viewModelStoreOwner, factory, playbackFactory, new VideoExperimentSettings(experimentConfig, null, 2, null), new VideoPreloadCoordinator(new PreloadExperimentSettings(experimentConfig, null, 2, null), sharedFlow, playbackPreloader), function));
		}
		// DateTimeAdjuster wraps the same themeSource that the themed helpers below use.
		registry.registerDefault(BreakingNewsItem.class, new BreakingNewsBinder(resourceStrings, new DateTimeAdjuster(themeSource), function));
		Class<AdaptiveCardModel.GroupItem.Enhanced> cls12 = AdaptiveCardModel.GroupItem.Enhanced.class;
		// moduleType stays STACKED for both the Enhanced and the stacked RegularCard
		// registrations, which use register with a ModuleType and Object.class instead of
		// registerDefault.
		ModuleType moduleType = ModuleType.STACKED;
		Class<Object> cls13 = Object.class;
		PlaybackItem playbackItem = new PlaybackItem(true, themeSource);
		PlaybackEventSink playbackEventSink = new PlaybackEventSink(colorScheme);
		// Each binder gets its own new PlaybackItem and PlaybackEventSink rather than a shared
		// one, even though they wrap the same themeSource and colorScheme.
		registry.register(cls12, moduleType, cls13, new EnhancedStackedComponentBinder(function, false, featureResolver, playbackItem, resourceStrings, imageIdResolver, playbackEventSink, 2, null));
		Class<AdaptiveCardModel.GroupItem.RegularCard> cls14 = AdaptiveCardModel.GroupItem.RegularCard.class;
		Class<Object> cls15 = Object.class;
		PlaybackItem playbackItem2 = new PlaybackItem(true, themeSource);
		ThemedSpacing themedSpacing = new ThemedSpacing(true, themeSource);
		PlaybackEventSink playbackEventSink2 = new PlaybackEventSink(colorScheme);
		registry.register(cls14, moduleType, cls15, new AbcRegularStackedComponentBinder(function, featureResolver, playbackItem2, themedSpacing, playbackEventSink2, resourceStrings, imageIdResolver));
		ModuleType moduleType3 = ModuleType.INLINE;
		AbcRegularInlineComponentBinder abcRegularInlineComponentBinder = new AbcRegularInlineComponentBinder(function, new InlineLayout(true), new ThemeDecorator(true, themeSource), new ThemedSpacing(true, themeSource), new PlaybackEventSink(colorScheme), imageIdResolver);
		// RegularCard is registered a second time under INLINE, so one model class maps to one
		// binder per module type: the stacked binder above and this inline one.
		registry.register(AdaptiveCardModel.GroupItem.RegularCard.class, moduleType3, Object.class, abcRegularInlineComponentBinder);
		BlogComponentBinder blogComponentBinder = new BlogComponentBinder(function, imageIdResolver, new TextStyleApplier(), featureResolver, new BlogStyle(true, themeSource), new ThemedSpacing(true, themeSource), new PlaybackEventSink(colorScheme));
		registry.registerDefault(BlogItem.class, blogComponentBinder);
		// The cluster container binder is not built here but obtained from pipelineProvider, which
		// receives the deep-link parser, image resolver, function and list configuration.
		registry.registerDefault(AdaptiveCardModel.Element2.ClusterContainer.class, pipelineProvider.create(hubDeepLinkParser, imageIdResolver, function, listFactoryConfiguration));
		registry.registerDefault(ConditionalItem.class, new ConditionalItemBinder(new ConditionalTransformer(true, themeSource)));
		// Like ConditionalItemBinder, BadgeBinder and PlaceholderBinder, this binder does not take
		// the shared function; its defaults come from ListNodeDefaults.Companion.create().
		registry.registerDefault(AdaptiveCardModel.Element2.ListNode.class, new ListNodeComponentBinder2(imageIdResolver, ListNodeDefaults.Companion.create()));
		registry.registerDefault(InterestTagDetail.class, new ShowSubcomponentImpl(resourceStrings, function, new InterestTagStyle()));
		registry.registerDefault(BadgeItem.class, new BadgeBinder(new TimeWindowTransform(true, themeSource)));
		Class<AdaptiveCardModel.Element2.Heading> headingClass = AdaptiveCardModel.Element2.Heading.class;
		HeadingStyle headingStyle = new HeadingStyle(true, themeSource);
		registry.registerDefault(headingClass, new HeadingComponentBinder(headingStyle, function));
		// From here through ParagraphComponent2, binders draw on imageLoader4, imageIdResolver,
		// tracker and resourceStrings in varying subsets; FollowRace and LiveActivityToggle also
		// need the notification permission checker and uriProvider.
		registry.registerDefault(ElectionResultsItem.class, new ElectionResultsBinder(imageLoader4, imageIdResolver, tracker, resourceStrings, function));
		registry.registerDefault(BalanceOfPowerData.class, new BalanceOfPowerBinder(function, imageLoader4, imageIdResolver, tracker));
		registry.registerDefault(KeyRacesComponent2.class, new KeyRacesBinder(function, imageLoader4, imageIdResolver, tracker, resourceStrings));
		RecentProjectionBinder recentProjectionBinder = new RecentProjectionBinder(function, resourceStrings, imageLoader4, imageIdResolver, tracker);
		registry.registerDefault(RecentProjectionComponent2.class, recentProjectionBinder);
		registry.registerDefault(FollowRaceComponentDetail.class, new FollowRaceBinder(function, resourceStrings, imageLoader4, imageIdResolver, tracker, notificationPermissionChecker, uriProvider));
		registry.registerDefault(LiveActivityToggleComponent2.class, new LiveActivityToggleBinder(function, notificationPermissionChecker, uriProvider, resourceStrings));
		registry.registerDefault(ParagraphComponent2.class, new ParagraphBinder(function, imageLoader4, imageIdResolver, tracker));
		// ActionCard and SegmentedControl binders take componentFactory and contentRenderer
		// respectively, plus the function.
		registry.registerDefault(ActionCardComponentDetail.class, new ActionCardBinder(componentFactory, function));
		registry.registerDefault(AdaptiveCardModel.Element2.SegmentedControl.class, new SegmentedControlComponentBinder(contentRenderer, function));
		registry.registerDefault(AdaptiveCardModel.Element2.Placeholder2.class, new PlaceholderBinder(new PlaceholderConfig(experimentConfig)));
		// The registry is returned after 24 register calls, or 23 when the VerticalVideo2 check
		// fails.
		return registry;
	}

	/**
	 * Bit n of mask stands for the zero-based n-th parameter: 0x20000 is bit 17, playbackFactory,
	 * and 0x2000000 is bit 25, sharedFlow. Only the seven tested bits change anything, and every
	 * other argument passes through whatever the mask holds. For example, a mask of 0x60000 nulls
	 * playbackFactory and viewModelStoreOwner, which also skips the VerticalVideo2 registration.
	 */
	public static ComponentBinders.ComponentBinderRegistry createHandlerMap$default(ImageIdResolver imageIdResolver, ResourceStrings resourceStrings, ThemeSource2 themeSource, ColorScheme colorScheme, PipelineProvider pipelineProvider, HubDeepLinkParser hubDeepLinkParser, ListFactoryConfiguration listFactoryConfiguration, EventTracker tracker, ImageLoader4 imageLoader4, NotificationPermissionChecker notificationPermissionChecker, UriProvider uriProvider, ComponentFactory componentFactory, ContentRenderer contentRenderer, FeatureResolver featureResolver, ExperimentConfig experimentConfig, DeviceInfo4 deviceInfo4, Function1 function, PlaybackFactory playbackFactory, ViewModelStoreOwner viewModelStoreOwner, ViewModelProvider.Factory factory, PlaybackSession2 playbackSession2, BehaviorSubject behaviorSubject, StoryConfiguration storyConfiguration, AdaptiveStackConfiguration adaptiveStackConfiguration, PlaybackPreloader playbackPreloader, SharedFlow sharedFlow, int mask, Object obj) {
		// bits of the mask mark the arguments that fall back to their default (null)
		return createHandlerMap(imageIdResolver, resourceStrings, themeSource, colorScheme, pipelineProvider, hubDeepLinkParser, listFactoryConfiguration, tracker, imageLoader4, notificationPermissionChecker, uriProvider, componentFactory, contentRenderer, featureResolver, experimentConfig, deviceInfo4, function,
				(mask & 0x20000) != 0 ? null : playbackFactory, (mask & 0x40000) != 0 ? null : viewModelStoreOwner,
				(mask & 0x80000) != 0 ? null : factory, (mask & 0x100000) != 0 ? null : playbackSession2,
				(mask & 0x200000) != 0 ? null : behaviorSubject, storyConfiguration, adaptiveStackConfiguration, (mask & 0x1000000) != 0 ? null : playbackPreloader,
				(mask & 0x2000000) != 0 ? null : sharedFlow);
	}
}
