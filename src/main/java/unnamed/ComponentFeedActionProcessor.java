/*
 * Turns each ContentAction passed to observe into an Observable of FeedEvents for a component feed
 * screen, with handleAction choosing the path by action type. A feed load goes through
 * startFeedLoad, which first tears down the previous feed's subscriptions and live updates. It
 * then loads the feed, saves the chosen preferences, drops hidden components, personalizes the
 * rest and zips the feed with context values into a FeedLoaded event. After that, component
 * resolution, personalization streams, downloads, live component updates and auto-refresh ticks
 * are merged into the same stream. Bookmark and follow actions emit an optimistic Updating state
 * first and go back to the previous state if the call fails. The many static helpers are the
 * lambda bodies these Rx chains call, and most of them only null-check a value and apply a
 * function.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;

public final class ComponentFeedActionProcessor implements ObservableSource3 {
    /**
     * Page size written into every next-page request by loadNextPage. It is the one constructor
     * argument that is not null-checked, so a null value is passed on unchanged.
     */
    public final Integer pageSize;
    public final ComponentFeedRepository feedRepository;
    public final FeedContextRepository contextRepository;
    /**
     * Source of live component updates: attach registers a subscription, observe streams its
     * updates, and clear is called on every feed load and on pause.
     */
    public final Presenter componentUpdatesRepository;
    public final FeatureConfig featureConfig;
    public final EventSink eventSink;
    public final Personalization.Provider personalizationProvider;
    public final RemoteContentRepository remoteContentRepository;
    public final ContentApplier contentApplier;
    public final DownloadConfiguration downloadConfiguration;
    public final NetworkStatus networkStatus;
    /**
     * Called with true when an auto-refresh tick arrives, and with false when a refresh load is
     * subscribed.
     */
    public final Function1 autoRefreshListener;
    public final PersonalizationEligibility personalizationEligibility;
    public final ContentResolutionPolicy contentResolutionPolicy;
    public final AutoRefreshTrigger autoRefreshTrigger;
    public final ComponentVisibilityChecker visibilityChecker;
    public final DisplayOptionStore displayOptionStore;
    public final SortOptionStore sortOptionStore;
    public final FilterStore filterStore;
    public final FilterValueMapper filterValueMapper;
    public final OverflowMenuRepository overflowMenuRepository;
    public final InteractionTracking.Tracker interactionTracker;
    public final SectionRepository sectionRepository;
    public final ExternalActionHandler externalActionHandler;
    public final BookmarkManager bookmarkManager;
    public final FollowManager followManager;
    public final ProgressManager progressManager;
    public final AlertManager alertManager;
    public final ReminderManager reminderManager;
    public final EntitlementManager entitlementManager;
    public final PlaceholderContentManager placeholderContentManager;
    public final LiveStatusManager liveStatusManager;
    public final DownloadRepository downloadRepository;
    public final DownloadProgressRepository downloadProgressRepository;
    public final PersonalizationLoader personalizationLoader;
    /**
     * Holds the subscriptions added through trackSubscription: feed update streams, auto-refresh
     * ticks and next-page loads. startFeedLoad calls e() on it at the start of every load.
     */
    public final CompositeDisposable feedDisposables;
    /**
     * Holds the subscriptions to live component update streams. It is not final because
     * startFeedLoad and resumeUpdates dispose it and install a fresh composite, while pauseUpdates
     * only disposes it. A disposed CompositeDisposable disposes anything later added to it.
     */
    public CompositeDisposable updateDisposables;

    /**
     * Stores the shared collaborators and builds the managers around the raw services. The
     * services themselves are not kept as fields, so all later calls go through the managers and
     * repositories created here.
     */
    public ComponentFeedActionProcessor(Integer pageSize, ComponentFeedRepository feedRepository,
            FeedContextRepository contextRepository, Presenter componentUpdatesRepository,
            FeatureConfig featureConfig, EventSink eventSink, BookmarkService bookmarkService,
            FollowService followService, ProgressService progressService, AlertService alertService,
            DownloadRepository sourceDownloadRepository, WatchedService watchedService,
            ReminderService reminderService, EntitlementService entitlementService,
            PlaceholderContentService placeholderContentService, LiveStatusService liveStatusService,
            Personalization.Provider personalizationProvider, RemoteContentRepository remoteContentRepository,
            ContentApplier contentApplier, DownloadConfiguration downloadConfiguration, NetworkStatus networkStatus,
            Function1 autoRefreshListener, PersonalizationEligibility personalizationEligibility,
            ContentResolutionPolicy contentResolutionPolicy, AutoRefreshTrigger autoRefreshTrigger,
            ComponentVisibilityChecker visibilityChecker, DisplayOptionStore displayOptionStore,
            SortOptionStore sortOptionStore, FilterStore filterStore, FilterValueMapper filterValueMapper,
            OverflowMenuRepository overflowMenuRepository, InteractionTracking.Tracker interactionTracker,
            SectionRepository sectionRepository, ExternalActionHandler externalActionHandler) {
        // Each getClass() call throws NullPointerException for a null argument, so a missing
        // collaborator fails here, before any field is assigned, rather than later inside a
        // stream.
        feedRepository.getClass();
        contextRepository.getClass();
        componentUpdatesRepository.getClass();
        featureConfig.getClass();
        eventSink.getClass();
        bookmarkService.getClass();
        followService.getClass();
        progressService.getClass();
        alertService.getClass();
        sourceDownloadRepository.getClass();
        watchedService.getClass();
        reminderService.getClass();
        entitlementService.getClass();
        placeholderContentService.getClass();
        liveStatusService.getClass();
        personalizationProvider.getClass();
        remoteContentRepository.getClass();
        contentApplier.getClass();
        downloadConfiguration.getClass();
        networkStatus.getClass();
        autoRefreshListener.getClass();
        personalizationEligibility.getClass();
        contentResolutionPolicy.getClass();
        autoRefreshTrigger.getClass();
        visibilityChecker.getClass();
        displayOptionStore.getClass();
        sortOptionStore.getClass();
        filterStore.getClass();
        filterValueMapper.getClass();
        overflowMenuRepository.getClass();
        interactionTracker.getClass();
        sectionRepository.getClass();
        externalActionHandler.getClass();
        this.pageSize = pageSize;
        this.feedRepository = feedRepository;
        this.contextRepository = contextRepository;
        this.componentUpdatesRepository = componentUpdatesRepository;
        this.featureConfig = featureConfig;
        this.eventSink = eventSink;
        this.personalizationProvider = personalizationProvider;
        this.remoteContentRepository = remoteContentRepository;
        this.contentApplier = contentApplier;
        this.downloadConfiguration = downloadConfiguration;
        this.networkStatus = networkStatus;
        this.autoRefreshListener = autoRefreshListener;
        this.personalizationEligibility = personalizationEligibility;
        this.contentResolutionPolicy = contentResolutionPolicy;
        this.autoRefreshTrigger = autoRefreshTrigger;
        this.visibilityChecker = visibilityChecker;
        this.displayOptionStore = displayOptionStore;
        this.sortOptionStore = sortOptionStore;
        this.filterStore = filterStore;
        this.filterValueMapper = filterValueMapper;
        this.overflowMenuRepository = overflowMenuRepository;
        this.interactionTracker = interactionTracker;
        this.sectionRepository = sectionRepository;
        this.externalActionHandler = externalActionHandler;
        bookmarkManager = new BookmarkManager(bookmarkService);
        // FollowManager is built through its defaulting constructor, so only the service is passed
        // explicitly.
        followManager = new FollowManager(followService, null, 2, null);
        progressManager = new ProgressManager(progressService);
        alertManager = new AlertManager(alertService);
        reminderManager = new ReminderManager(reminderService);
        entitlementManager = new EntitlementManager(entitlementService);
        placeholderContentManager = new PlaceholderContentManager(placeholderContentService);
        liveStatusManager = new LiveStatusManager(liveStatusService);
        // The wrapped download repository is shared by downloadProgressRepository,
        // personalizationLoader and observeDownload, so they all read through the same wrapper
        // rather than the source repository.
        downloadRepository = new CachedDownloadRepository(sourceDownloadRepository);
        downloadProgressRepository = new DownloadProgressRepository(downloadRepository);
        // The loader receives the raw services together with the wrapped download repository, so
        // personalization is resolved from the same sources that the managers observe.
        personalizationLoader = new PersonalizationLoader(personalizationProvider, bookmarkService, followService,
                progressService, downloadRepository, watchedService, reminderService, entitlementService);
        // Both composites start empty; updateDisposables is replaced wholesale later, while
        // feedDisposables stays the same instance for the processor's lifetime.
        feedDisposables = new CompositeDisposable();
        updateDisposables = new CompositeDisposable();
    }

    /**
     * One of many adapters used as Rx lambda bodies: it null-checks the emitted value, applies the
     * function and casts the result. A result of any other type fails with ClassCastException
     * inside the stream.
     */
    public static FeedEvent invokeLiveStatusMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    /**
     * Emits the FeedLoaded event first, then resolves every component. Once all of them have
     * resolved, the result list goes to observeLoadedComponents, which switches to the long-lived
     * update streams.
     */
    public static ObservableSource loadFeedComponents(ComponentFeedActionProcessor processor, ComponentModel request,
            List subscriptions, FeedEvent.FeedLoaded loaded) {
        loaded.getClass();
        return processor.observeComponentLoads(loaded.getComponents(),
                loads -> observeLoadedComponentsCallback(processor, request, subscriptions, (Single) loads))
                .startWith(loaded);
    }

    public static ComponentFeed copyWithPagedComponentsCallback(ComponentFeed feed, List components) {
        return copyWithPagedComponents(feed, components);
    }

    /**
     * Collects every entitlement entry into one PersonalizationUpdate, keyed by content. The map
     * is presized from the list size with a floor of 16, so a 3-entry list still gets capacity 16.
     * A later duplicate content key overwrites the earlier state, and insertion order is kept.
     */
    public static FeedEvent toEntitlementEvent(List entries) {
        entries.getClass();
        Iterable iterable = (Iterable) entries;
        int capacity = RangeUtils.coerceAtLeast(MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new PersonalizationKey.Entitlement((ComponentContent.CacheKeyPair) pair.e()),
                    (Personalization.State) pair.f());
        }
        return new FeedEvent.PersonalizationUpdate(map);
    }

    // Bit 4 of the mask selects the default value of focusFirst.
    public static Observable loadFeedWithDefaults(ComponentFeedActionProcessor processor, ComponentModel request,
            List subscriptions, boolean focusFirst, int mask, Object marker) {
        // The marker argument is ignored; only bit 4 of the mask is read.
        return processor.loadFeed(request, subscriptions, (mask & 4) != 0 ? false : focusFirst);
    }

    /**
     * Menu items are requested for the component with the fetched video content applied to it. If
     * there is no content, or applying it returns null, the component as given is used.
     */
    public static ObservableSource loadOverflowMenu(ComponentFeedActionProcessor processor, FeedLead component,
            OptionalValue content) {
        content.getClass();
        ComponentContent.VideoContent videoContent = (ComponentContent.VideoContent) content.getValue();
        OverflowMenuRepository overflowMenuRepository = processor.overflowMenuRepository;
        FeedLead target;
        if (videoContent == null || (target = processor.contentApplier.apply(component, videoContent)) == null) {
            target = component;
        }
        Single single = overflowMenuRepository.getMenuItems(target);
        Function1 function = items -> toOverflowMenuEventsCallback(videoContent, component, processor, (List) items);
        // The item list is turned into events by toOverflowMenuEvents, which also reapplies the
        // content to the component shown in the feed.
        return single.flatMapObservable(items -> invokeOverflowMenuMapper(function, items));
    }

    /**
     * A group expands into its direct children and an option stays a one-item sequence. Only one
     * level is expanded, so a group's children are returned as they are; any other node type
     * reaches Unreachable.fail().
     */
    public static Sequence flattenFilter(FilterNode node) {
        node.getClass();
        if (node instanceof FilterNode.Group) {
            return CollectionsKt.asSequence((Iterable) ((FilterNode.Group) node).getChildren());
        }
        if (node instanceof FilterNode.Option) {
            return SequenceFactory.sequenceOf(node);
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Registers the subscription with the update repository before returning its resolved update
     * stream, so resumeUpdates attaches every topic as it subscribes to it.
     */
    public static ObservableSource resumeSubscription(ComponentFeedActionProcessor processor,
            FastcastMessage subscription) {
        subscription.getClass();
        processor.componentUpdatesRepository.attach(subscription);
        return processor.observeSubscription(subscription);
    }

    /**
     * Used as a filter so that empty progress lists produce no PersonalizationUpdate event.
     */
    public static boolean hasProgress(List entries) {
        entries.getClass();
        return !((Collection) entries).isEmpty();
    }

    /**
     * Keeps only the components that pass checkVisibility, personalizes them synchronously inside
     * map, and copies the feed with the resulting list. Any error from a visibility Maybe fails
     * the whole Single.
     */
    public static SingleSource resolveFeedComponents(ComponentFeedActionProcessor processor, ComponentFeed feed) {
        feed.getClass();
        Single single = processor.filterVisible(feed.getComponents());
        Function1 function = components -> personalizeFeedComponentsCallback(processor, (List) components);
        Single personalized = single.map(value -> invokeFeedComponentsMapper(function, value));
        Function1 function1 = components -> copyWithComponentsCallback(feed, (List) components);
        return personalized.map(value -> invokeFeedCopy(function1, value));
    }

    public static FeedEvent invokeProgressMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static ObservableSource invokePageEventsMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Zip adapter: both values are null-checked before the function builds the FeedLoaded event.
     */
    public static FeedEvent.FeedLoaded invokeFeedLoadedZipper(Function2 function, Object first, Object second) {
        first.getClass();
        second.getClass();
        return (FeedEvent.FeedLoaded) function.invoke(first, second);
    }

    /**
     * Builds the first request for a section from the stored filters, sort and display options,
     * with requestId as the entry id and the section's configuration. An empty stored sort gives a
     * null sort option.
     */
    public static Observable createSectionFeed(ComponentFeedActionProcessor processor, Section section,
            String requestId, List filters, OptionalValue sortOption, List displayOptions) {
        filters.getClass();
        sortOption.getClass();
        displayOptions.getClass();
        SortOption2 selectedSort = (SortOption2) sortOption.component1();
        // A load failure becomes LoadFailed.WithRequest carrying the same choices, so the section
        // stream completes normally instead of erroring.
        return processor.startFeedLoad(new ComponentModel(section.getId(), filters, selectedSort, displayOptions,
                new ModelConfig.EntryIdParams(requestId), section.getConfiguration(), null, 64, null), section.getSubscriptions())
                .onErrorReturnItem(new FeedEvent.LoadFailed.WithRequest(filters, selectedSort, displayOptions));
    }

    public static List personalizePageComponentsCallback(ComponentFeedActionProcessor processor, List components) {
        return personalizePageComponents(processor, components);
    }

    /**
     * Page components are personalized by the same personalizeAll used for the first load.
     */
    public static final List personalizePageComponents(ComponentFeedActionProcessor processor, List components) {
        components.getClass();
        return processor.personalizeAll(components);
    }

    public static void onUnfollowContentComplete(ComponentFeedActionProcessor processor) {
        // Sent when the unfollow stream completes.
        processor.eventSink.send(PersonalizationActionCompleted.INSTANCE);
    }

    /**
     * Saves the request's sort, filters and display options against the loaded page.
     * savePreferences recovers every save error by returning the page, so the page always
     * continues down the chain.
     */
    public static SingleSource savePagePreferences(ComponentFeedActionProcessor processor, ComponentModel request,
            ComponentFeed feed) {
        feed.getClass();
        return processor.savePreferences(feed, request.getSortOption(), request.getFilters(),
                request.getDisplayOptions());
    }

    public static final List invokePageComponentsMapper(Function1 function, Object value) {
        value.getClass();
        return (List) function.invoke(value);
    }

    public static Observable observeDownloadCallback(ComponentFeedActionProcessor processor, FeedLead component) {
        component.getClass();
        return processor.observeDownload(component);
    }

    /**
     * Turns the list of load results into an Observable that emits nothing. It completes when
     * loading completes and errors when loading fails.
     */
    public static Observable ignoreResult(Single single) {
        single.getClass();
        Observable observable = single.ignoreElement().toObservable();
        observable.getClass();
        return observable;
    }

    /**
     * Returns a copy of the feed carrying the given list as its components.
     */
    public static final ComponentFeed copyWithPagedComponents(ComponentFeed feed, List components) {
        components.getClass();
        feed.getClass();
        return ComponentFeed.copy$default(feed, null, components, null, null, null, null, null, null, 253, null);
    }

    public static void onUnfollowComplete(ComponentFeedActionProcessor processor) {
        processor.eventSink.send(PersonalizationActionCompleted.INSTANCE);
    }

    /**
     * Same as savePagePreferences, with the arguments in a different order to match the caller's
     * lambda.
     */
    public static SingleSource saveFeedPreferences(ComponentModel request, ComponentFeedActionProcessor processor,
            ComponentFeed feed) {
        feed.getClass();
        return processor.savePreferences(feed, request.getSortOption(), request.getFilters(),
                request.getDisplayOptions());
    }

    public static final ComponentFeed invokePageCopy(Function1 function, Object value) {
        value.getClass();
        return (ComponentFeed) function.invoke(value);
    }

    /**
     * Reloads through loadFeed, so an auto-refresh again emits ClearPage and Loading(true) before
     * the new feed.
     */
    public static ObservableSource reloadOnAutoRefresh(ComponentFeedActionProcessor processor, ComponentModel request,
            List subscriptions, AutoRefreshTrigger.Tick tick) {
        tick.getClass();
        // Mask 111 makes only the fifth argument explicit, so the request keeps everything except
        // its config. That config becomes a fresh EntryIdParams with no entry id. Mask
        // 4 then forces focusFirst to false.
        return loadFeedWithDefaults(processor, ComponentModel.copy$default(request, null, null, null, null,
                new ModelConfig.EntryIdParams(), null, null, 111, null), subscriptions, false, 4, null);
    }

    /**
     * Completing the batching subject makes its 500 ms buffer emit whatever is still pending and
     * then end the batch stream.
     */
    public static void completeUpdates(UpdateSubject subject) {
        subject.onComplete();
    }

    public static FeedEvent invokeDownloadMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    /**
     * Content resolution is delegated with the policy, remote repository and applier this
     * processor holds.
     */
    public static SingleSource resolveContent(ComponentFeedActionProcessor processor, FeedLead component) {
        component.getClass();
        return SingleFactory.resolveContent(processor.contentResolutionPolicy, processor.remoteContentRepository,
                processor.contentApplier, component);
    }

    /**
     * The current component is ignored; the replacement resolved earlier always wins.
     */
    public static FeedLead replaceWith(FeedLead replacement, FeedLead current) {
        current.getClass();
        return replacement;
    }

    /**
     * All buffered updates are folded by UpdateBatching.collect into one Batch update and sent as
     * a single event.
     */
    public static FeedEvent toBatchUpdate(List updates) {
        updates.getClass();
        return new FeedEvent.ComponentUpdateResult(
                new ComponentUpdate.Batch("", UpdateBatching.collect((Iterable) updates), false, 4, null));
    }

    public static void invokeRefreshSubscribeHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    public static SingleSource invokeContentResolver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static SingleSource invokePageResolver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static SingleSource invokePagePreferencesSaver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static ObservableSource invokeFocusMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    public static SingleSource invokeUpdateResolver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static void invokeUpdateSubscribeHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Waits for the whole list of resolved components and then switches to observeFeedUpdates for
     * that list. An error from any single component load ends this stream with that error.
     */
    public static final Observable observeLoadedComponents(ComponentFeedActionProcessor processor,
            ComponentModel request, List subscriptions, Single loads) {
        loads.getClass();
        Function1 function = loaded -> observeResolvedFeedCallback(processor, request, subscriptions, (List) loaded);
        Observable observable = loads.flatMapObservable(value -> invokeResolvedFeedMapper(function, value));
        observable.getClass();
        return observable;
    }

    public static FeedEvent invokeContextMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static boolean isDisplayOptionSelected(List selected, DisplayOption.Item option) {
        option.getClass();
        Iterable iterable = (Iterable) selected;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                NothingCasts.fail(iterator.next());
                throw null;
            }
        }
        return false;
    }

    /**
     * The resolved list, not the list from the original FeedLoaded event, is what the update
     * streams watch.
     */
    public static final ObservableSource observeResolvedFeed(ComponentFeedActionProcessor processor,
            ComponentModel request, List subscriptions, List components) {
        components.getClass();
        return processor.observeFeedUpdates(components, request, subscriptions);
    }

    /**
     * Emits up to two events in order. First, when content was fetched, a Transform that reapplies
     * it to the component in the feed; listOfNotNull drops this slot when there is no content.
     * Then OverflowMenuLoaded with the items.
     */
    public static final ObservableSource toOverflowMenuEvents(ComponentContent.VideoContent videoContent,
            FeedLead component, ComponentFeedActionProcessor processor, List items) {
        items.getClass();
        return Observable.fromIterable((Iterable) CollectionsKt.listOfNotNull(new FeedEvent[]{videoContent != null
                ? new FeedEvent.ComponentUpdateResult(new ComponentUpdate.Transform(
                        ComponentExtensions.getComponentId(component),
                        current -> applyOverflowContentCallback(processor, videoContent, (FeedLead) current), false, 4,
                        null))
                : null,
                new FeedEvent.OverflowMenuLoaded(component, items)}));
    }

    /**
     * Runs the function for its side effect only; the returned value is discarded.
     */
    public static void invokeDisposableTracker(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Same map building as toEntitlementEvent, with Bookmark keys.
     */
    public static FeedEvent toBookmarkEvent(List entries) {
        entries.getClass();
        Iterable iterable = (Iterable) entries;
        int capacity = RangeUtils.coerceAtLeast(MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new PersonalizationKey.Bookmark((ComponentContent.CacheKeyPair) pair.e()),
                    (Personalization.State) pair.f());
        }
        return new FeedEvent.PersonalizationUpdate(map);
    }

    public static final ObservableSource invokeResolvedFeedMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * The content is applied to whatever component is current when the Transform runs, not to the
     * component captured earlier.
     */
    public static final FeedLead applyOverflowContent(ComponentFeedActionProcessor processor,
            ComponentContent.VideoContent videoContent, FeedLead component) {
        component.getClass();
        return processor.contentApplier.apply(component, videoContent);
    }

    /**
     * Kept as a separate method so the placeholder lambda in observePlaceholder has a named
     * target.
     */
    public static FeedEvent.PersonalizationUpdate toPlaceholderEventCallback(ComponentContent.CacheKeyPair content,
            FeedLead component) {
        return toPlaceholderEvent(content, component);
    }

    public static final ObservableSource invokeOverflowMenuMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Zip adapter for the three stored preferences; all three are null-checked before the section
     * request is built.
     */
    public static Observable invokeSectionFeedZipper(Function3 function, Object first, Object second, Object third) {
        first.getClass();
        second.getClass();
        third.getClass();
        return (Observable) function.invoke(first, second, third);
    }

    public static ObservableSource invokeSectionMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * A Group card yields its direct children instead of itself; any other component yields
     * itself. So download watches cover the children of groups, but not the group card.
     */
    public static Sequence flattenComponent(FeedLead component) {
        component.getClass();
        AdaptiveCardModel detail = component.getDetail();
        if (detail instanceof AdaptiveCardModel.GroupItem.Group) {
            return CollectionsKt.asSequence((Iterable) ((AdaptiveCardModel.GroupItem.Group) detail).getChildren());
        }
        return SequenceFactory.sequenceOf(component);
    }

    /**
     * An empty context map is dropped unless the action asked to show loading. Example: an empty
     * map with showLoading false emits nothing, while with showLoading true it emits
     * ContextValuesLoaded with the empty map.
     */
    public static boolean shouldEmitContextValues(ContentAction.LoadContextValues action, Map values) {
        values.getClass();
        return !values.isEmpty() || action.getShowLoading();
    }

    public static final List personalizeFeedComponents(ComponentFeedActionProcessor processor, List components) {
        components.getClass();
        return processor.personalizeAll(components);
    }

    /**
     * The section event comes before any feed events for that section.
     */
    public static ObservableSource onSectionResolved(ComponentFeedActionProcessor processor,
            ContentAction.Initialize action, Section section) {
        section.getClass();
        return processor.loadSectionFeed(section, action.getRequestId()).startWith(new FeedEvent.SectionLoaded(section));
    }

    /**
     * Mirrors resolveFeedComponents for pages: visibility filter, personalization, then a copy of
     * the page with the resulting list.
     */
    public static SingleSource resolvePagedComponents(ComponentFeedActionProcessor processor, ComponentFeed feed) {
        feed.getClass();
        Single single = processor.filterVisible(feed.getComponents());
        Function1 function = components -> personalizePageComponentsCallback(processor, (List) components);
        Single personalized = single.map(value -> invokePageComponentsMapper(function, value));
        Function1 function1 = components -> copyWithPagedComponentsCallback(feed, (List) components);
        return personalized.map(value -> invokePageCopy(function1, value));
    }

    public static final List invokeFeedComponentsMapper(Function1 function, Object value) {
        value.getClass();
        return (List) function.invoke(value);
    }

    /**
     * Each download state becomes a Loaded update under the Download key for that content.
     */
    public static FeedEvent toDownloadEvent(ComponentContent.CacheKeyPair content, DownloadState state) {
        state.getClass();
        return new FeedEvent.PersonalizationUpdate(new PersonalizationKey.Download(content),
                new Personalization.State.Loaded(state));
    }

    public static boolean hasFollows(List entries) {
        entries.getClass();
        return !((Collection) entries).isEmpty();
    }

    public static final ComponentFeed copyWithComponents(ComponentFeed feed, List components) {
        components.getClass();
        feed.getClass();
        return ComponentFeed.copy$default(feed, null, components, null, null, null, null, null, null, 253, null);
    }

    /**
     * Reminders arrive one pair per emission, so each one becomes its own update rather than a
     * map.
     */
    public static FeedEvent toReminderEvent(Pair pair) {
        pair.getClass();
        return new FeedEvent.PersonalizationUpdate(new PersonalizationKey.Reminder((ComponentContent.CacheKeyPair) pair.e()),
                (Personalization.State) pair.f());
    }

    /**
     * The listener is told false as soon as a refresh load is subscribed.
     */
    public static Unit onRefreshSubscribed(ComponentFeedActionProcessor processor, Disposable disposable) {
        processor.autoRefreshListener.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public static final ComponentFeed invokeFeedCopy(Function1 function, Object value) {
        value.getClass();
        return (ComponentFeed) function.invoke(value);
    }

    public static SingleSource invokeFeedResolver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static void invokePageErrorHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The request context is read before the error is reported, so the failure event names the
     * section that was being loaded.
     */
    public static Unit onFeedLoadError(ComponentFeedActionProcessor processor, ComponentModel request,
            Throwable error) {
        SectionContext context = request.getContext();
        error.getClass();
        processor.sendFeedLoadError(context, error);
        return Unit.INSTANCE;
    }

    public static ObservableSource observePlaceholderCallback(ComponentFeedActionProcessor processor, List entries) {
        return observePlaceholder(processor, entries);
    }

    public static FeedEvent invokeDownloadProgressMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    /**
     * An option counts as applied when some applied filter has the same id and a value equal to
     * the mapper's value for that option. An empty applied list returns false without calling the
     * mapper.
     */
    public static boolean isFilterApplied(List applied, ComponentFeedActionProcessor processor,
            FilterNode.Option option) {
        option.getClass();
        Iterable iterable = (Iterable) applied;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (AppliedFilter filter : (Iterable<AppliedFilter>) iterable) {
                if (ObjectEquality.areEqual(filter.getId(), option.getId())
                        && ObjectEquality.areEqual(filter.getValue(), processor.filterValueMapper.valueOf(option))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The update is cast to Replace; resolveUpdate only calls this for Replace updates. The copy
     * carries the resolved component.
     */
    public static final ComponentUpdate.Replace replaceUpdateComponent(ComponentUpdate update, FeedLead component) {
        component.getClass();
        return ComponentUpdate.Replace.copy$default((ComponentUpdate.Replace) update, null, component, false, 5, null);
    }

    public static SingleSource invokeComponentLoader(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    /**
     * A placeholder is either a CardLead whose detail is GroupPlaceholder or a StandardLead whose
     * detail is Placeholder. Other pairings, such as a CardLead with a Placeholder detail, do not
     * count.
     */
    public static boolean isPlaceholder(FeedLead component) {
        component.getClass();
        return component instanceof FeedLead.CardLead
                && ((FeedLead.CardLead) component).getDetail() instanceof AdaptiveCardModel.GroupItem.GroupPlaceholder
                || component instanceof FeedLead.StandardLead
                && ((FeedLead.StandardLead) component).getDetail() instanceof AdaptiveCardModel.Element.Placeholder;
    }

    public static FeedEvent invokeEntitlementMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static final ComponentUpdate.Replace invokeUpdateReplacer(Function1 function, Object value) {
        value.getClass();
        return (ComponentUpdate.Replace) function.invoke(value);
    }

    public static ObservableSource toOverflowMenuEventsCallback(ComponentContent.VideoContent videoContent,
            FeedLead component, ComponentFeedActionProcessor processor, List items) {
        return toOverflowMenuEvents(videoContent, component, processor, items);
    }

    /**
     * A component without a gated detail passes straight through. A gated one is kept only when
     * the visibility check emits true.
     */
    public static Maybe checkVisibility(ComponentFeedActionProcessor processor, FeedLead component) {
        component.getClass();
        Maybe maybe = Maybe.just(component);
        maybe.getClass();
        AdaptiveCardModel detail = component.getDetail();
        if (detail instanceof AdaptiveCardModel.Element.GatedElement) {
            return MaybeFilters.filterAsync(maybe,
                    value -> checkGatedVisibilityCallback(processor, detail, (FeedLead) value));
        }
        return maybe;
    }

    public static ComponentUpdate.Replace replaceUpdateComponentCallback(ComponentUpdate update, FeedLead component) {
        return replaceUpdateComponent(update, component);
    }

    public static void onFollowComplete(ComponentFeedActionProcessor processor) {
        processor.eventSink.send(PersonalizationActionCompleted.INSTANCE);
    }

    /**
     * Merges four sources for a page: the page event, the component loads with their results
     * ignored, live updates for subscriptions collected from the page's components, and download
     * watches. Auto-refresh and the personalization streams are not added for a page.
     */
    public static ObservableSource toPageEvents(ComponentFeedActionProcessor processor, String requestId,
            ComponentFeed feed) {
        feed.getClass();
        Observable observable = Observable.just(processor.toPageEvent(feed, requestId));
        observable.getClass();
        // Merging lets the page event arrive before the component replacements that follow it.
        return ObservableHelpers.merge(ObservableHelpers.merge(ObservableHelpers.merge(observable,
                observeComponentLoadsWithDefaults(processor, feed.getComponents(), null, 2, null)),
                processor.observeSubscriptions(processor.collectSubscriptions(feed.getComponents()))),
                processor.observeComponentDownloads(feed.getComponents()));
    }

    public static void invokeSectionErrorHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    public static FeedEvent invokeBookmarkMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    /**
     * Fires only when the section load succeeds, before the section's feed starts loading.
     */
    public static Unit onSectionLoaded(ComponentFeedActionProcessor processor, Section section) {
        processor.eventSink.send(new SectionLoadedEvent(section.getId()));
        return Unit.INSTANCE;
    }

    public static ObservableSource invokeAutoRefreshMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * A fetched component goes through personalization and content resolution before its
     * replacement events are built.
     */
    public static final ObservableSource resolveFetchedComponent(ComponentFeedActionProcessor processor,
            FeedLead component) {
        component.getClass();
        Single single = processor.resolveComponent(component);
        Function1 function = resolved -> toReplacementEventsCallback(processor, (FeedLead) resolved);
        return single.flatMapObservable(resolved -> invokeReplacementMapper(function, resolved));
    }

    public static ObservableSource invokeOverflowContentMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    public static boolean invokeEntitlementFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    /**
     * requireNonNull makes a null error throw here instead of producing an ErrorEvent with no
     * cause.
     */
    public static Unit onPageLoadError(ComponentFeedActionProcessor processor, Throwable error) {
        processor.eventSink.send(new ErrorEvent(Objects.requireNonNull(error)));
        return Unit.INSTANCE;
    }

    /**
     * Emits Replace for the component, then its own live update stream, then its download watch.
     * The subscription is taken straight from the detail, without the ComponentTopic wrapping that
     * subscriptionFor adds. Because of concatWith, the download watch starts only after the update
     * stream completes.
     */
    public static final ObservableSource toReplacementEvents(ComponentFeedActionProcessor processor,
            FeedLead component) {
        component.getClass();
        return Observable.just(new FeedEvent.ComponentUpdateResult(
                new ComponentUpdate.Replace(ComponentExtensions.getComponentId(component), component, false, 4, null)))
                .concatWith(processor.observeSubscriptions(
                        CollectionsKt.listOfNotNull(component.getDetail().getSubscription())))
                .concatWith(processor.observeComponentDownloads(SingleItemLists.of(component)));
    }

    public static boolean invokeBatchFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    /**
     * Two events go out on failure: the error itself and a section-failure event naming the
     * content.
     */
    public static Unit onSectionLoadError(ComponentFeedActionProcessor processor, ContentAction.Initialize action,
            Throwable error) {
        processor.eventSink.send(new ErrorEvent(Objects.requireNonNull(error)));
        processor.eventSink.send(new SectionLoadFailedEvent(action.getContent()));
        return Unit.INSTANCE;
    }

    public static final ObservableSource invokeReplacementMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    // Bit 2 of the mask selects the default transform, which ignores the load results.
    public static Observable observeComponentLoadsWithDefaults(ComponentFeedActionProcessor processor,
            List components, Function1 function, int mask, Object marker) {
        // With bit 2 set, the given function is ignored and the load results only decide when the
        // stream completes.
        return processor.observeComponentLoads(components,
                (mask & 2) != 0 ? (loads -> ignoreResult((Single) loads)) : function);
    }

    public static ComponentFeed copyWithComponentsCallback(ComponentFeed feed, List components) {
        return copyWithComponents(feed, components);
    }

    public static boolean invokeBookmarkFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    public static List personalizeFeedComponentsCallback(ComponentFeedActionProcessor processor, List components) {
        return personalizeFeedComponents(processor, components);
    }

    public static final ObservableSource invokeFetchedComponentMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * A replacement is pushed only when resolution produced a component that is not equal to the
     * original, so components that did not change cause no update.
     */
    public static final Unit emitIfChanged(FeedLead original, UpdateSubject subject, FeedLead resolved) {
        if (!ObjectEquality.areEqual(original, resolved)) {
            original.getClass();
            resolved.getClass();
            emitReplacement(original, subject, resolved);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the map as is, including an empty one when shouldEmitContextValues let it through.
     */
    public static FeedEvent toContextValuesEvent(Map values) {
        values.getClass();
        return new FeedEvent.ContextValuesLoaded(values);
    }

    public static void onFollowContentComplete(ComponentFeedActionProcessor processor) {
        processor.eventSink.send(PersonalizationActionCompleted.INSTANCE);
    }

    public static ObservableSource invokeResumeMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    public static final void invokeChangeEmitter(Function1 function, Object value) {
        function.invoke(value);
    }

    public static SingleSource invokeFeedPreferencesSaver(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    /**
     * A failing visibility check counts as hidden, so an error never removes the whole feed, only
     * that component.
     */
    public static final Single checkGatedVisibility(ComponentFeedActionProcessor processor, AdaptiveCardModel detail,
            FeedLead component) {
        Single single = processor.visibilityChecker.isVisible((AdaptiveCardModel.Element.GatedElement) detail)
                .onErrorReturnItem(Boolean.FALSE);
        single.getClass();
        return single;
    }

    /**
     * The Transform is keyed by the original detail id and always substitutes the resolved
     * component for whatever is current.
     */
    public static final void emitReplacement(FeedLead original, UpdateSubject subject, FeedLead resolved) {
        subject.onNext(new ComponentUpdate.Transform(original.getDetail().getId(),
                current -> replaceWith(resolved, (FeedLead) current), false, 4, null));
    }

    public static ObservableSource invokeFeedLoadedMapper(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Display options are flattened one level, like flattenFilter; any other subtype reaches
     * Unreachable.fail().
     */
    public static Sequence flattenDisplayOption(DisplayOption option) {
        option.getClass();
        if (option instanceof DisplayOption.Group) {
            return CollectionsKt.asSequence((Iterable) ((DisplayOption.Group) option).getChildren());
        }
        if (option instanceof DisplayOption.Item) {
            return SequenceFactory.sequenceOf(option);
        }
        Unreachable.fail();
        return null;
    }

    public static boolean hasBookmarks(List entries) {
        entries.getClass();
        return !((Collection) entries).isEmpty();
    }

    public static boolean invokeProgressFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    /**
     * First sends FeedLoadedEvent with the banner's item count, which is zero when there is no
     * banner or no count. It then works out the fallbacks for createFeedLoaded.
     */
    public static FeedEvent.FeedLoaded toFeedLoaded(ComponentFeedActionProcessor processor, ComponentModel request,
            ComponentFeed feed, Map values) {
        feed.getClass();
        values.getClass();
        EventSink eventSink = processor.eventSink;
        List appliedFilters = null;
        FlaggedValue banner;
        eventSink.send(new FeedLoadedEvent(request.getContext(),
                SizeParser.orZero((banner = feed.getBanner()) != null ? banner.getItemCount() : null)));
        ModelConfig config = request.getConfig();
        config.getClass();
        // Only EntryIdParams configs are expected here; a PageParams config fails this cast with
        // ClassCastException.
        String requestId = ((ModelConfig.EntryIdParams) config).getEntryId();
        SortOption2 sortOption = request.getSortOption();
        String requestSortId = sortOption != null ? sortOption.getId() : null;
        String feedSortId = feed.getSortId();
        // The request's sort id is a fallback only when the feed has no non-blank sort id.
        // Example: feed sortId "  " with request sort id "x" gives "x", while feed sortId "y"
        // gives null.
        String fallbackSortId = feedSortId != null && !StringUtils.isBlank(feedSortId) ? null : requestSortId;
        List filters = request.getFilters();
        // Filters reported by the feed take priority, so the request's filters are converted only
        // when the feed has none; the result is an empty list when there is nothing to convert.
        if (!feed.getAppliedFilters().isEmpty()) {
            filters = null;
        }
        if (filters != null) {
            appliedFilters = processor.toAppliedFilters(filters);
        }
        return processor.createFeedLoaded(feed, requestId, values, fallbackSortId,
                appliedFilters == null ? CollectionsKt.emptyList() : appliedFilters);
    }

    public static boolean hasEntitlements(List entries) {
        entries.getClass();
        return !((Collection) entries).isEmpty();
    }

    public static FeedEvent invokeReminderMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static FeedEvent invokeUpdateEventMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static boolean invokeFollowFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    public static FeedEvent invokeFollowMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    /**
     * Live status pairs carry a single content key and state, so each becomes its own update.
     */
    public static FeedEvent toLiveStatusEvent(Pair pair) {
        pair.getClass();
        ComponentContent.CacheKeyPair content = (ComponentContent.CacheKeyPair) pair.a();
        Personalization.State state = (Personalization.State) pair.b();
        return new FeedEvent.PersonalizationUpdate(new PersonalizationKey.LiveStatus(content), state);
    }

    /**
     * Fetches the real component behind a placeholder and emits its replacement events. If nothing
     * is fetched, or the fetch or any later step fails, a Remove event for the placeholder's id is
     * emitted instead.
     */
    public static Observable fetchPlaceholderComponent(ComponentFeedActionProcessor processor, FeedLead component) {
        component.getClass();
        FeedEvent.ComponentUpdateResult removal = new FeedEvent.ComponentUpdateResult(
                new ComponentUpdate.Remove(ComponentExtensions.getComponentId(component), false, 2, null));
        Maybe maybe = processor.feedRepository.fetchComponent(component);
        Function1 function = fetched -> resolveFetchedComponentCallback(processor, (FeedLead) fetched);
        // onErrorReturnItem sits after the flatMap, so errors in the replacement's own update
        // streams also end in Remove.
        return maybe.flatMapObservable(value -> invokeFetchedComponentMapper(function, value)).defaultIfEmpty(removal)
                .onErrorReturnItem(removal);
    }

    /**
     * Same map building as toEntitlementEvent, with Follow keys.
     */
    public static FeedEvent toFollowEvent(List entries) {
        entries.getClass();
        Iterable iterable = (Iterable) entries;
        int capacity = RangeUtils.coerceAtLeast(MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new PersonalizationKey.Follow((ComponentContent.CacheKeyPair) pair.e()),
                    (Personalization.State) pair.f());
        }
        return new FeedEvent.PersonalizationUpdate(map);
    }

    public static void invokeSectionLoadedHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    public static FeedEvent invokeBatchMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent) function.invoke(value);
    }

    public static ObservableSource invokeSectionFeedFlattener(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    public static void invokeFeedErrorHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Resolves one component and, as a side effect, pushes a Transform to the batching subject
     * when the result differs. The resolved component is still emitted, so toList collects every
     * result.
     */
    public static SingleSource loadComponent(ComponentFeedActionProcessor processor, UpdateSubject subject,
            FeedLead component) {
        component.getClass();
        Single single = processor.resolveComponent(component);
        Function1 function = resolved -> emitIfChangedCallback(component, subject, (FeedLead) resolved);
        return single.doOnSuccess(value -> invokeChangeEmitter(function, value));
    }

    public static FeedLead applyOverflowContentCallback(ComponentFeedActionProcessor processor,
            ComponentContent.VideoContent videoContent, FeedLead component) {
        return applyOverflowContent(processor, videoContent, component);
    }

    public static void invokeAutoRefreshHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Non-FeedLoaded events pass through unchanged. A FeedLoaded event is followed by
     * FocusComponent for the first component's detail id, but only when focusFirst is true and the
     * list is not empty.
     */
    public static ObservableSource withFocusEvent(boolean focusFirst, FeedEvent event) {
        event.getClass();
        FeedEvent.FeedLoaded loaded = (FeedEvent.FeedLoaded) CastUtil.safeCast(event,
                ClassRefs.kotlinClass(FeedEvent.FeedLoaded.class));
        if (loaded != null) {
            Observable observable = Observable.concat(RxConversions.toObservable(loaded),
                    focusFirst && !((Collection) loaded.getComponents()).isEmpty()
                            ? RxConversions.toObservable(new FeedEvent.FocusComponent(
                                    ((FeedLead) loaded.getComponents().get(0)).getDetail().getId()))
                            : Observable.empty());
            // concat never returns null here, so this branch is always taken for a FeedLoaded
            // event.
            if (observable != null) {
                return observable;
            }
        }
        return RxConversions.toObservable(event);
    }

    public static ObservableSource resolveFetchedComponentCallback(ComponentFeedActionProcessor processor,
            FeedLead component) {
        return resolveFetchedComponent(processor, component);
    }

    public static Single checkGatedVisibilityCallback(ComponentFeedActionProcessor processor, AdaptiveCardModel detail,
            FeedLead component) {
        return checkGatedVisibility(processor, detail, component);
    }

    /**
     * Guards observePlaceholder, which reads the last entry and would fail on an empty list.
     */
    public static final boolean hasPlaceholderEntries(List entries) {
        entries.getClass();
        return !((Collection) entries).isEmpty();
    }

    public static ObservableSource toReplacementEventsCallback(ComponentFeedActionProcessor processor,
            FeedLead component) {
        return toReplacementEvents(processor, component);
    }

    public static ObservableSource observeResolvedFeedCallback(ComponentFeedActionProcessor processor,
            ComponentModel request, List subscriptions, List components) {
        return observeResolvedFeed(processor, request, subscriptions, components);
    }

    public static Unit emitIfChangedCallback(FeedLead original, UpdateSubject subject, FeedLead resolved) {
        return emitIfChanged(original, subject, resolved);
    }

    public static final boolean invokePlaceholderFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    /**
     * Unwraps the Observable built inside the zip so flatMapObservable can subscribe to it.
     */
    public static ObservableSource identityObservable(Observable observable) {
        observable.getClass();
        return observable;
    }

    public static boolean hasPlaceholderEntriesCallback(List entries) {
        return hasPlaceholderEntries(entries);
    }

    /**
     * Accessors used by the action methods instead of reading the fields directly.
     */
    public static final BookmarkManager getBookmarkManager(ComponentFeedActionProcessor processor) {
        return processor.bookmarkManager;
    }

    /**
     * Only the last entry of the list is used. If its state holds a PlaceholderPayload with a
     * component, that component is resolved and sent as a Loaded placeholder-content update for
     * the same content. Any other state emits nothing.
     */
    public static final ObservableSource observePlaceholder(ComponentFeedActionProcessor processor, List entries) {
        entries.getClass();
        Pair pair = (Pair) CollectionsKt.last(entries);
        ComponentContent.CacheKeyPair content = (ComponentContent.CacheKeyPair) pair.a();
        PersonalizationPayloadHolder holder = (PersonalizationPayloadHolder) ComponentExtensions
                .valueOrNull((Personalization.State) pair.b());
        PlaceholderPayload placeholder = null;
        PersonalizationPayload payload;
        if (holder != null) {
            payload = holder.getPayload();
        } else {
            payload = null;
        }
        if (payload == null) {
            payload = null;
        }
        if (payload instanceof PlaceholderPayload) {
            placeholder = (PlaceholderPayload) payload;
        }
        if (placeholder != null) {
            FeedLead.StandardLead placeholderComponent = placeholder.getComponent();
            if (placeholderComponent != null) {
                // The placeholder's component is resolved like any other component, so it arrives
                // personalized and with content applied.
                Observable observable = processor.resolveComponent(placeholderComponent).toObservable();
                Function1 function = resolved -> toPlaceholderEventCallback(content, (FeedLead) resolved);
                return observable.map(value -> invokePlaceholderMapper(function, value));
            }
        }
        return Observable.empty();
    }

    public static FeedEvent toDownloadProgressEvent(Pair pair) {
        pair.getClass();
        return new FeedEvent.PersonalizationUpdate(
                new PersonalizationKey.DownloadProgress((ComponentContent.CacheKeyPair) pair.e()),
                (Personalization.State) pair.f());
    }

    /**
     * The component of a Replace update is personalized and content-resolved before it is
     * forwarded; every other update type passes through unchanged.
     */
    public static SingleSource resolveUpdate(ComponentFeedActionProcessor processor, ComponentUpdate update) {
        update.getClass();
        if (update instanceof ComponentUpdate.Replace) {
            Single single = processor.resolveComponent(((ComponentUpdate.Replace) update).getComponent());
            Function1 function = resolved -> replaceUpdateComponentCallback(update, (FeedLead) resolved);
            Single replaced = single.map(value -> invokeUpdateReplacer(function, value));
            replaced.getClass();
            return replaced;
        }
        return RxConversions.toSingle(update);
    }

    public static final EventSink getEventSink(ComponentFeedActionProcessor processor) {
        return processor.eventSink;
    }

    /**
     * The component is cast to StandardLead, matching the component type that PlaceholderPayload
     * holds.
     */
    public static final FeedEvent.PersonalizationUpdate toPlaceholderEvent(ComponentContent.CacheKeyPair content,
            FeedLead component) {
        component.getClass();
        return new FeedEvent.PersonalizationUpdate(new PersonalizationKey.PlaceholderContent(content),
                new Personalization.State.Loaded(PersonalizationPayloadHolder.box(
                        PersonalizationPayloadHolder.wrap(new PlaceholderPayload((FeedLead.StandardLead) component)))));
    }

    public static boolean invokeContextFilter(Function1 function, Object value) {
        value.getClass();
        return (Boolean) function.invoke(value);
    }

    public static Unit onAutoRefresh(ComponentFeedActionProcessor processor, AutoRefreshTrigger.Tick tick) {
        // The listener hears true before the reload starts for that tick.
        processor.autoRefreshListener.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public static final FollowManager getFollowManager(ComponentFeedActionProcessor processor) {
        return processor.followManager;
    }

    public static final FeedEvent.PersonalizationUpdate invokePlaceholderMapper(Function1 function, Object value) {
        value.getClass();
        return (FeedEvent.PersonalizationUpdate) function.invoke(value);
    }

    /**
     * Same map building as toEntitlementEvent, with Progress keys.
     */
    public static FeedEvent toProgressEvent(List entries) {
        entries.getClass();
        Iterable iterable = (Iterable) entries;
        int capacity = RangeUtils.coerceAtLeast(MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new PersonalizationKey.Progress((ComponentContent.CacheKeyPair) pair.e()),
                    (Personalization.State) pair.f());
        }
        return new FeedEvent.PersonalizationUpdate(map);
    }

    public static Observable observeLoadedComponentsCallback(ComponentFeedActionProcessor processor,
            ComponentModel request, List subscriptions, Single loads) {
        return observeLoadedComponents(processor, request, subscriptions, loads);
    }

    /**
     * Builds the events that restore the previous state and report the failure.
     */
    public static final Observable toActionFailureEvents(ComponentFeedActionProcessor processor, FeedLead component,
            PersonalizationKey key, Personalization.State state, Throwable error) {
        return processor.actionFailureEvents(component, key, state, error);
    }

    public static final ObservableSource invokePlaceholderObserver(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Watches a download only when the component has remote content and its download
     * personalization state is active. Otherwise it returns null, which callers treat as no
     * stream: mapNotNull skips it in observeComponentDownloads and showOverflowMenu checks for it.
     */
    public final Observable observeDownload(FeedLead component) {
        ComponentContent.CacheKeyPair content = ComponentExtensions.getRemoteContent(component);
        if (content != null) {
            DownloadState state = (DownloadState) ComponentExtensions.valueOrNull(
                    ComponentExtensions.getPersonalization(component, DownloadPersonalizationType.INSTANCE));
            if (state != null && state.getActive()) {
                Observable observable = downloadRepository.observeDownload(ComponentExtensions.getRemoteContent(component));
                Function1 function = value -> toDownloadEvent(content, (DownloadState) value);
                // A watch error becomes one Failed download update, and the stream then completes.
                return observable.map(value -> invokeDownloadMapper(function, value))
                        .onErrorResumeNext(Observable.just(new FeedEvent.PersonalizationUpdate(
                                new PersonalizationKey.Download(content), Personalization.State.Failed.create())));
            }
        }
        return null;
    }

    /**
     * startFeedLoad runs as soon as loadFeed is called, so the old feed is torn down before anyone
     * subscribes. A load failure becomes LoadFailed.WithRequest before the focus step, and
     * withFocus passes that event through unchanged.
     */
    public final Observable loadFeed(ComponentModel request, List subscriptions, boolean focusFirst) {
        Observable observable = startFeedLoad(request, subscriptions).onErrorReturnItem(new FeedEvent.LoadFailed.WithRequest(
                request.getFilters(), request.getSortOption(), request.getDisplayOptions()));
        observable.getClass();
        Observable focused = withFocus(observable, focusFirst);
        FeedEvent.Loading loading = new FeedEvent.Loading(true);
        // ClearPage and Loading(true) are always the first two events of a load.
        Observable events = focused.startWithArray(new FeedEvent[]{FeedEvent.ClearPage.INSTANCE, loading});
        events.getClass();
        return events;
    }

    /**
     * Flattens group cards one level and merges a download watch for every component that has an
     * active download.
     */
    public final Observable observeComponentDownloads(List components) {
        Observable observable = Observable.merge(SequencesKt.asIterable(SequencesKt.mapNotNull(
                SequencesKt.flatMap(CollectionsKt.asSequence((Iterable) components),
                        component -> flattenComponent((FeedLead) component)),
                component -> observeDownloadCallback(this, (FeedLead) component))));
        observable.getClass();
        return observable;
    }

    /**
     * Runs only when the component has remote content and already has a state under the
     * BookmarkAdd key. That previous state is used as the value when the manager completes empty,
     * and it is what ErrorRecovery gets on failure.
     */
    public final Observable addBookmark(FeedLead component) {
        ComponentContent.CacheKeyPair content = ComponentExtensions.getRemoteContent(component);
        PersonalizationKey key;
        if (content != null) {
            key = new PersonalizationKey.BookmarkAdd(content);
        } else {
            key = null;
        }
        Personalization.State previous;
        if (key != null) {
            previous = (Personalization.State) component.getPersonalization().get(key.getKey());
        } else {
            previous = null;
        }
        // Interaction tracking and ActionStarted happen when this method is called, not when the
        // stream is subscribed.
        if (key != null && previous != null) {
            interactionTracker.trackInteraction(component);
            eventSink.send(new ActionStarted(content, key));
            Maybe maybe = getBookmarkManager(this).addBookmark(component);
            maybe.getClass();
            Observable observable = maybe.toObservable();
            observable.getClass();
            // Event order on success: HideOverflowMenu, Updating(previous), Started, the manager's
            // state mapped under the key, then Completed. An error is first passed to ErrorMapper,
            // then replaced by the events ErrorRecovery builds.
            Observable withDefault = observable.defaultIfEmpty(previous);
            EventMapperFunction mapper = new EventMapperFunction(key);
            Observable mapped = withDefault.map(new FunctionMapper(mapper)).concatWith(actionCompletedEvent(component, key));
            ErrorMapper errorMapper = new ErrorMapper(this, key);
            Observable logged = mapped.doOnError(new FunctionConsumer(errorMapper));
            ErrorRecovery recovery = new ErrorRecovery(this, component, key, previous);
            Observable events = logged.onErrorResumeNext(new FunctionMapper(recovery))
                    .startWith((Iterable) actionStartedEvents(component, key, previous));
            events.getClass();
            return events;
        }
        // Without content or a previous state, an error Observable is returned and nothing is
        // tracked or sent.
        return RxErrors.error(null, 1, null);
    }

    /**
     * Merges all the sources in the sequence into one stream.
     */
    public final Observable mergeAll(Sequence sequence) {
        Observable observable = Observable.merge(SequencesKt.asIterable(sequence));
        observable.getClass();
        return observable;
    }

    /**
     * Same flow as addBookmark with FollowAdd keys and the follow manager.
     * PersonalizationActionCompleted is sent only when the final stream completes, so the error
     * path does not send it.
     */
    public final Observable follow(FeedLead component) {
        ComponentContent.CacheKeyPair content = ComponentExtensions.getRemoteContent(component);
        PersonalizationKey key;
        if (content != null) {
            key = new PersonalizationKey.FollowAdd(content);
        } else {
            key = null;
        }
        Personalization.State previous;
        if (key != null) {
            previous = (Personalization.State) component.getPersonalization().get(key.getKey());
        } else {
            previous = null;
        }
        Observable observable;
        if (key != null && previous != null) {
            interactionTracker.trackInteraction(component);
            eventSink.send(new ActionStarted(content, key));
            Maybe maybe = getFollowManager(this).follow(component);
            maybe.getClass();
            Observable result = maybe.toObservable();
            result.getClass();
            Observable withDefault = result.defaultIfEmpty(previous);
            EventMapperFunction mapper = new EventMapperFunction(key);
            Observable mapped = withDefault.map(new FunctionMapper(mapper)).concatWith(actionCompletedEvent(component, key));
            ErrorMapper errorMapper = new ErrorMapper(this, key);
            Observable logged = mapped.doOnError(new FunctionConsumer(errorMapper));
            ErrorRecovery recovery = new ErrorRecovery(this, component, key, previous);
            observable = logged.onErrorResumeNext(new FunctionMapper(recovery))
                    .startWith((Iterable) actionStartedEvents(component, key, previous));
            observable.getClass();
        } else {
            observable = RxErrors.error(null, 1, null);
        }
        return observable.doOnComplete(() -> onFollowComplete(this));
    }

    /**
     * Reports the page failure as online or offline, based on network status at the moment this is
     * called.
     */
    public final Observable pageLoadFailure() {
        Observable observable = Observable.just(networkStatus.isOnline() ? FeedEvent.PageLoadFailed.Online.INSTANCE
                : FeedEvent.PageLoadFailed.Offline.INSTANCE);
        observable.getClass();
        return observable;
    }

    /**
     * Following by reference emits no optimistic state events. The Completable becomes an
     * Observable that emits nothing and only completes, after PersonalizationActionCompleted has
     * been sent.
     */
    public final Observable followContent(ComponentContent.CacheKeyPair content) {
        Observable observable = followManager.followContent(content).doOnComplete(() -> onFollowContentComplete(this))
                .toObservable();
        observable.getClass();
        return observable;
    }

    /**
     * Puts the given state back under the key, then marks the action Failed with the error.
     */
    public final Observable actionFailureEvents(FeedLead component, PersonalizationKey key, Personalization.State state,
            Throwable error) {
        Observable observable = Observable.just(new FeedEvent.PersonalizationUpdate(key, state),
                new FeedEvent.ActionLifecycle(component, key, new ActionState.Failed(error)));
        observable.getClass();
        return observable;
    }

    /**
     * Every subscription to the returned stream is added to feedDisposables at subscribe time.
     */
    public final Observable trackSubscription(Observable observable) {
        Function1 function = new DisposableAdder(feedDisposables);
        Observable tracked = observable.doOnSubscribe(disposable -> invokeDisposableTracker(function, disposable));
        tracked.getClass();
        return tracked;
    }

    /**
     * HideOverflowMenu comes first, then the Updating state built from the previous value, then
     * the Started lifecycle event.
     */
    public final List actionStartedEvents(FeedLead component, PersonalizationKey key, Personalization.State state) {
        FeedEvent.PersonalizationUpdate updating = new FeedEvent.PersonalizationUpdate(key,
                new Personalization.State.Updating(state));
        FeedEvent.ActionLifecycle started = new FeedEvent.ActionLifecycle(component, key, ActionState.Started.INSTANCE);
        return CollectionsKt.listOf(new FeedEvent[]{FeedEvent.HideOverflowMenu.INSTANCE, updating, started});
    }

    /**
     * Merges every long-lived stream for a loaded feed: downloads and placeholder fetches for the
     * components, the progress, follow, bookmark, reminder, download-progress and entitlement
     * streams, placeholder content, live status, and live updates for the request's subscriptions
     * plus those collected from the components.
     */
    public final Observable observeFeedUpdates(List components, ComponentModel request, List subscriptions) {
        // onErrorResumeNext(empty) on most of these sources stops one failing stream from ending
        // the merge. The download, placeholder and subscription sources get no such guard here.
        Observable updates = trackSubscription(mergeAll(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(
                SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(
                        SequencesKt.plus(SequencesKt.plus(SequenceFactory.sequenceOf(observeComponentDownloads(components)),
                                observePlaceholders(components)), observeProgress().onErrorResumeNext(Observable.empty())),
                        observeFollows().onErrorResumeNext(Observable.empty())),
                        observeBookmarks().onErrorResumeNext(Observable.empty())),
                        observeReminders().onErrorResumeNext(Observable.empty())),
                        observeDownloadProgress().onErrorResumeNext(Observable.empty())),
                        observeEntitlements().onErrorResumeNext(Observable.empty())),
                observePlaceholderContent(components).onErrorResumeNext(Observable.empty())),
                observeLiveStatus(components).onErrorResumeNext(Observable.empty())),
                observeSubscriptions(CollectionsKt.plus((Collection) subscriptions,
                        (Iterable) collectSubscriptions(components))))));
        // On each tick the listener is told true first, then the feed reloads as a new EntryIdParams
        // request without focus.
        Observable autoRefreshes = trackSubscription(autoRefreshTrigger.invoke());
        Function1 function = tick -> onAutoRefresh(this, (AutoRefreshTrigger.Tick) tick);
        Observable notified = autoRefreshes.doOnNext(tick -> invokeAutoRefreshHandler(function, tick));
        // Ticks go through flatMap, so a slow reload does not block the next tick.
        Function1 function1 = tick -> reloadOnAutoRefresh(this, request, subscriptions, (AutoRefreshTrigger.Tick) tick);
        Observable merged = Observable.merge(updates, notified.flatMap(tick -> invokeAutoRefreshMapper(function1, tick)));
        merged.getClass();
        return RxOperators.autoShare(merged);
    }

    public final Observable actionCompletedEvent(FeedLead component, PersonalizationKey key) {
        Observable observable = Observable.just(new FeedEvent.ActionLifecycle(component, key, ActionState.Completed.INSTANCE));
        observable.getClass();
        return observable;
    }

    /**
     * Each emitted page is saved, visibility-filtered, personalized and turned into page events,
     * with Loading(false) first. Any error is reported to eventSink and replaced by
     * PageLoadFailed.
     */
    public final Observable loadNextPage(ComponentModel request, String requestId) {
        // The next page is requested with pageSize as the only changed page field. The
        // config is the only request field that changes (mask 111).
        ModelConfig.PageParams nextPage = ObservableHelpers.nextPage(request);
        Observable pages = feedRepository.loadPage(ComponentModel.copy$default(request, null, null, null, null,
                nextPage.copy(nextPage.getCursor(), pageSize, nextPage.getIds()),
                null, null, 111, null));
        Function1 function = feed -> savePagePreferences(this, request, (ComponentFeed) feed);
        Observable saved = pages.flatMapSingle(feed -> invokePagePreferencesSaver(function, feed));
        Function1 function1 = feed -> resolvePagedComponents(this, (ComponentFeed) feed);
        Observable resolved = saved.flatMapSingle(feed -> invokePageResolver(function1, feed));
        Function1 function2 = feed -> toPageEvents(this, requestId, (ComponentFeed) feed);
        Observable events = resolved.flatMap(feed -> invokePageEventsMapper(function2, feed))
                .startWith(new FeedEvent.Loading(false));
        Function1 function3 = error -> onPageLoadError(this, (Throwable) error);
        Observable handled = events.doOnError(error -> invokePageErrorHandler(function3, error))
                .onErrorResumeNext(pageLoadFailure());
        handled.getClass();
        return trackSubscription(handled);
    }

    public final Observable observeReminders() {
        // The feature flag is checked when the stream is built, so a flag change takes effect only
        // on the next feed load.
        if (featureConfig.isRemindersEnabled()) {
            Observable observable = reminderManager.observeReminders();
            Function1 function = pair -> toReminderEvent((Pair) pair);
            Observable events = observable.map(pair -> invokeReminderMapper(function, pair))
                    .onErrorResumeNext(Observable.empty());
            events.getClass();
            return events;
        }
        Observable observable = Observable.empty();
        observable.getClass();
        return observable;
    }

    /**
     * This stream has no error guard of its own; observeFeedUpdates adds one.
     */
    public final Observable observeLiveStatus(List components) {
        Observable observable = liveStatusManager.observeLiveStatus(components);
        Function1 function = pair -> toLiveStatusEvent((Pair) pair);
        Observable events = observable.map(pair -> invokeLiveStatusMapper(function, pair));
        events.getClass();
        return events;
    }

    /**
     * Empty progress lists are dropped, so only real entries reach the feed.
     */
    public final Observable observeProgress() {
        Observable observable = progressManager.observeProgress();
        Function1 function = entries -> hasProgress((List) entries);
        Observable nonEmpty = observable.filter(entries -> invokeProgressFilter(function, entries));
        Function1 function1 = entries -> toProgressEvent((List) entries);
        Observable events = nonEmpty.map(entries -> invokeProgressMapper(function1, entries));
        events.getClass();
        return events;
    }

    /**
     * Unlike loadFeed, no ClearPage or Loading events are emitted, the listener hears false on
     * subscribe, and a failure becomes LoadFailed.Refresh.
     */
    public final Observable refreshFeed(ComponentModel request, List subscriptions, boolean focusFirst) {
        Observable observable = startFeedLoad(request, subscriptions);
        Function1 function = disposable -> onRefreshSubscribed(this, (Disposable) disposable);
        Observable handled = observable.doOnSubscribe(disposable -> invokeRefreshSubscribeHandler(function, disposable))
                .onErrorReturnItem(FeedEvent.LoadFailed.Refresh.INSTANCE);
        handled.getClass();
        return withFocus(handled, focusFirst);
    }

    /**
     * Same flow as addBookmark, using BookmarkRemove keys and removeBookmark on the manager.
     */
    public final Observable removeBookmark(FeedLead component) {
        ComponentContent.CacheKeyPair content = ComponentExtensions.getRemoteContent(component);
        PersonalizationKey key;
        if (content != null) {
            key = new PersonalizationKey.BookmarkRemove(content);
        } else {
            key = null;
        }
        Personalization.State previous;
        if (key != null) {
            previous = (Personalization.State) component.getPersonalization().get(key.getKey());
        } else {
            previous = null;
        }
        if (key != null && previous != null) {
            interactionTracker.trackInteraction(component);
            eventSink.send(new ActionStarted(content, key));
            Maybe maybe = getBookmarkManager(this).removeBookmark(component);
            maybe.getClass();
            Observable observable = maybe.toObservable();
            observable.getClass();
            Observable withDefault = observable.defaultIfEmpty(previous);
            EventMapperFunction mapper = new EventMapperFunction(key);
            Observable mapped = withDefault.map(new FunctionMapper(mapper)).concatWith(actionCompletedEvent(component, key));
            ErrorMapper errorMapper = new ErrorMapper(this, key);
            Observable logged = mapped.doOnError(new FunctionConsumer(errorMapper));
            ErrorRecovery recovery = new ErrorRecovery(this, component, key, previous);
            Observable events = logged.onErrorResumeNext(new FunctionMapper(recovery))
                    .startWith((Iterable) actionStartedEvents(component, key, previous));
            events.getClass();
            return events;
        }
        return RxErrors.error(null, 1, null);
    }

    /**
     * Empty bookmark lists are dropped before they are turned into one update.
     */
    public final Observable observeBookmarks() {
        Observable observable = bookmarkManager.observeBookmarks();
        Function1 function = entries -> hasBookmarks((List) entries);
        Observable nonEmpty = observable.filter(entries -> invokeBookmarkFilter(function, entries));
        Function1 function1 = entries -> toBookmarkEvent((List) entries);
        Observable events = nonEmpty.map(entries -> invokeBookmarkMapper(function1, entries));
        events.getClass();
        return events;
    }

    /**
     * Mirror of follow with FollowRemove keys. The completion event goes out through
     * onUnfollowComplete.
     */
    public final Observable unfollow(FeedLead component) {
        ComponentContent.CacheKeyPair content = ComponentExtensions.getRemoteContent(component);
        PersonalizationKey key;
        if (content != null) {
            key = new PersonalizationKey.FollowRemove(content);
        } else {
            key = null;
        }
        Personalization.State previous;
        if (key != null) {
            previous = (Personalization.State) component.getPersonalization().get(key.getKey());
        } else {
            previous = null;
        }
        Observable observable;
        if (key != null && previous != null) {
            interactionTracker.trackInteraction(component);
            eventSink.send(new ActionStarted(content, key));
            Maybe maybe = getFollowManager(this).unfollow(component);
            maybe.getClass();
            Observable result = maybe.toObservable();
            result.getClass();
            Observable withDefault = result.defaultIfEmpty(previous);
            EventMapperFunction mapper = new EventMapperFunction(key);
            Observable mapped = withDefault.map(new FunctionMapper(mapper)).concatWith(actionCompletedEvent(component, key));
            ErrorMapper errorMapper = new ErrorMapper(this, key);
            Observable logged = mapped.doOnError(new FunctionConsumer(errorMapper));
            ErrorRecovery recovery = new ErrorRecovery(this, component, key, previous);
            observable = logged.onErrorResumeNext(new FunctionMapper(recovery))
                    .startWith((Iterable) actionStartedEvents(component, key, previous));
            observable.getClass();
        } else {
            observable = RxErrors.error(null, 1, null);
        }
        return observable.doOnComplete(() -> onUnfollowComplete(this));
    }

    /**
     * Walks the component tree depth first. For each container type, the children's subscriptions
     * come first and then the container's own; a leaf contributes its own if it has one.
     * Duplicates are kept.
     */
    public final List collectSubscriptions(List components) {
        Iterable iterable = (Iterable) components;
        ArrayList subscriptions = new ArrayList<>();
        for (FeedLead component : (Iterable<FeedLead>) iterable) {
            AdaptiveCardModel detail = component.getDetail();
            List nested;
            if (detail instanceof AdaptiveCardModel.GroupItem.Group) {
                nested = collectSubscriptions(((AdaptiveCardModel.GroupItem.Group) detail).getChildren());
                FastcastMessage subscription = subscriptionFor(component);
                if (subscription != null) {
                    // Example: a group with two subscribed children and its own subscription gives
                    // [child1, child2, group].
                    nested = CollectionsKt.plus((Collection) nested, subscription);
                }
            } else if (detail instanceof AdaptiveCardModel.Element.ClusterContainer) {
                nested = collectSubscriptions(((AdaptiveCardModel.Element.ClusterContainer) detail).getChildren());
                FastcastMessage subscription = subscriptionFor(component);
                if (subscription != null) {
                    nested = CollectionsKt.plus((Collection) nested, subscription);
                }
            } else if (detail instanceof AdaptiveCardModel.Element.StackedContainer) {
                nested = collectSubscriptions(((AdaptiveCardModel.Element.StackedContainer) detail).getChildren());
                FastcastMessage subscription = subscriptionFor(component);
                if (subscription != null) {
                    nested = CollectionsKt.plus((Collection) nested, subscription);
                }
            } else if (detail instanceof AdaptiveCardModel.Element.FlowContainer) {
                nested = collectSubscriptions(((AdaptiveCardModel.Element.FlowContainer) detail).getChildren());
                FastcastMessage subscription = subscriptionFor(component);
                if (subscription != null) {
                    nested = CollectionsKt.plus((Collection) nested, subscription);
                }
            } else if (detail instanceof AdaptiveCardModel.Element.ItemDescriptor) {
                nested = collectSubscriptions(((AdaptiveCardModel.Element.ItemDescriptor) detail).getChildren());
                FastcastMessage subscription = subscriptionFor(component);
                if (subscription != null) {
                    nested = CollectionsKt.plus((Collection) nested, subscription);
                }
            } else {
                // Leaves, and any container type not listed above, contribute only their own
                // subscription; children of unlisted types are not visited.
                nested = CollectionsKt.listOfNotNull(subscriptionFor(component));
            }
            CollectionsKt.addAll(subscriptions, (Iterable) nested);
        }
        return subscriptions;
    }

    public final Observable unfollowContent(ComponentContent.CacheKeyPair content) {
        Observable observable = followManager.unfollowContent(content).doOnComplete(() -> onUnfollowContentComplete(this))
                .toObservable();
        observable.getClass();
        return observable;
    }

    /**
     * Maps each action type to its stream. Simple UI actions become a single matching event, and
     * an action no branch handles reaches Unreachable.fail().
     */
    public Observable handleAction(ContentAction action) {
        action.getClass();
        if (action instanceof ContentAction.Initialize) {
            return initialize((ContentAction.Initialize) action);
        }
        // NoOp produces an empty stream that completes at once.
        if (ObjectEquality.areEqual(action, ContentAction.NoOp.INSTANCE)) {
            Observable observable = Observable.empty();
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.LoadContent) {
            ContentAction.LoadContent load = (ContentAction.LoadContent) action;
            return loadFeed(load.getRequest(), load.getSubscriptions(), load.getFocusFirst());
        }
        if (action instanceof ContentAction.RefreshContent) {
            ContentAction.RefreshContent refresh = (ContentAction.RefreshContent) action;
            return refreshFeed(refresh.getRequest(), refresh.getSubscriptions(), refresh.getFocusFirst());
        }
        if (action instanceof ContentAction.AppendPage) {
            ContentAction.AppendPage append = (ContentAction.AppendPage) action;
            return loadNextPage(append.getRequest(), append.getRequestId());
        }
        if (action instanceof ContentAction.Navigate) {
            Observable observable = Observable.just(new FeedEvent.Navigate(((ContentAction.Navigate) action).getDestination()));
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.NavigateUri) {
            Observable observable = Observable.just(new FeedEvent.NavigateUri(((ContentAction.NavigateUri) action).getUri()));
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.OverflowMenuShow) {
            return showOverflowMenu(((ContentAction.OverflowMenuShow) action).getComponent());
        }
        if (action instanceof ContentAction.Share) {
            ContentAction.Share share;
            Observable observable = Observable.just(new FeedEvent.Share((share = (ContentAction.Share) action).getUrl(),
                    share.getText()));
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.OverflowMenuHide.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.HideOverflowMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.AddBookmark) {
            return addBookmark(((ContentAction.AddBookmark) action).getComponent());
        }
        if (action instanceof ContentAction.RemoveBookmark) {
            return removeBookmark(((ContentAction.RemoveBookmark) action).getComponent());
        }
        if (action instanceof ContentAction.AddFollow) {
            Observable observable = follow(((ContentAction.AddFollow) action).getComponent());
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.AddFollowByReference) {
            return followContent(((ContentAction.AddFollowByReference) action).getContent());
        }
        if (action instanceof ContentAction.RemoveFollow) {
            Observable observable = unfollow(((ContentAction.RemoveFollow) action).getComponent());
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.RemoveFollowByReference) {
            return unfollowContent(((ContentAction.RemoveFollowByReference) action).getContent());
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissToast.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.DismissToast.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.ShowDisplayOptionMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.ShowDisplayOptionMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissFilterMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.DismissFilterMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.ShowFilterMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.ShowFilterMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissDisplayOptionMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.DismissDisplayOptionMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.ShowSortMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.ShowSortMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissSortMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.DismissSortMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.ShowViewMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.ShowViewMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissViewMenu.INSTANCE)) {
            Observable observable = Observable.just(FeedEvent.DismissViewMenu.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.ResumeComponentUpdates) {
            return resumeUpdates(((ContentAction.ResumeComponentUpdates) action).getSubscriptions());
        }
        if (action instanceof ContentAction.PauseComponentUpdates) {
            return pauseUpdates();
        }
        if (action instanceof ContentAction.FocusComponent) {
            Observable observable = Observable.just(
                    new FeedEvent.FocusComponent(((ContentAction.FocusComponent) action).getComponentId()));
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.ComponentFocusedEvent) {
            Observable observable = Observable.just(FeedEvent.ComponentFocused.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.ShowInformationDialogAction) {
            return showInformationDialog(((ContentAction.ShowInformationDialogAction) action).getDialog());
        }
        if (action instanceof ContentAction.HideInformationDialog) {
            return hideInformationDialog();
        }
        // A retry goes through loadFeed with focusFirst forced to false, so it also starts with
        // ClearPage and Loading(true).
        if (action instanceof ContentAction.Retry) {
            ContentAction.Retry retry = (ContentAction.Retry) action;
            return loadFeedWithDefaults(this, retry.getRequest(), retry.getSubscriptions(), false, 4, null);
        }
        if (ObjectEquality.areEqual(action, ContentAction.DismissPermissionDialog.INSTANCE)) {
            return RxConversions.toObservable(FeedEvent.DismissPermissionDialog.INSTANCE);
        }
        // Data actions are handed entirely to the external handler, whose stream is returned as
        // is.
        if (action instanceof ContentAction.DataAction) {
            return externalActionHandler.handle(((ContentAction.DataAction) action).getAction());
        }
        if (action instanceof ContentAction.ShowTopOverlayContainer) {
            Observable observable = Observable.just(new FeedEvent.ShowTopOverlayContainer(
                    ((ContentAction.ShowTopOverlayContainer) action).getContainer()));
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.HideTopOverlayContainer) {
            Observable observable = Observable.just(FeedEvent.HideTopOverlayContainer.INSTANCE);
            observable.getClass();
            return observable;
        }
        if (action instanceof ContentAction.LoadContextValues) {
            return loadContextValues((ContentAction.LoadContextValues) action);
        }
        if (action instanceof ContentAction.PublishFeedComponentsConfigurationContextValues) {
            Observable observable = Observable.just(new FeedEvent.PublishFeedComponentsConfigurationContextValues(
                    ((ContentAction.PublishFeedComponentsConfigurationContextValues) action).getValues()));
            observable.getClass();
            return observable;
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Personalization comes first, then content resolution on the personalized component; both
     * steps are asynchronous.
     */
    public final Single resolveComponent(FeedLead component) {
        Single single = SingleFactory.resolvePersonalization(personalizationEligibility, personalizationLoader, component);
        Function1 function = resolved -> resolveContent(this, (FeedLead) resolved);
        Single resolvedSingle = single.flatMap(resolved -> invokeContentResolver(function, resolved));
        resolvedSingle.getClass();
        return resolvedSingle;
    }

    /**
     * Each download progress pair becomes its own update.
     */
    public final Observable observeDownloadProgress() {
        Observable observable = downloadProgressRepository.observeProgress();
        Function1 function = pair -> toDownloadProgressEvent((Pair) pair);
        Observable events = observable.map(pair -> invokeDownloadProgressMapper(function, pair));
        events.getClass();
        return events;
    }

    /**
     * Every event is expanded through withFocusEvent, which adds FocusComponent after FeedLoaded
     * when needed.
     */
    public final Observable withFocus(Observable observable, boolean focusFirst) {
        Function1 function = event -> withFocusEvent(focusFirst, (FeedEvent) event);
        Observable focused = observable.flatMap(event -> invokeFocusMapper(function, event));
        focused.getClass();
        return focused;
    }

    /**
     * Tears down the previous feed at call time: e() on feedDisposables, the update repository
     * cleared, and updateDisposables disposed and replaced so that new update streams can be added
     * to it.
     */
    public final Observable startFeedLoad(ComponentModel request, List subscriptions) {
        feedDisposables.e();
        componentUpdatesRepository.clear();
        updateDisposables.dispose();
        updateDisposables = new CompositeDisposable();
        // The rest of the load runs lazily when the stream is subscribed.
        Single single = loadFeedResult(request);
        Function1 function = loaded -> loadFeedComponents(this, request, subscriptions, (FeedEvent.FeedLoaded) loaded);
        Observable observable = single.flatMapObservable(loaded -> invokeFeedLoadedMapper(function, loaded));
        Function1 function1 = error -> onFeedLoadError(this, request, (Throwable) error);
        // A load error is reported to eventSink and then still passed on, so callers choose their
        // own fallback event.
        Observable handled = observable.doOnError(error -> invokeFeedErrorHandler(function1, error));
        handled.getClass();
        return handled;
    }

    /**
     * The error and the section-specific failure are sent in that order.
     */
    public final void sendFeedLoadError(SectionContext context, Throwable error) {
        eventSink.send(new ErrorEvent(error));
        eventSink.send(new FeedLoadFailedEvent(context));
    }

    /**
     * The three stored preferences are loaded through zip, and the section request is built only
     * once all three are available.
     */
    public final Observable loadSectionFeed(Section section, String requestId) {
        Single filters = loadFilters();
        Single sortOption = loadSortOption();
        Single displayOptions = loadDisplayOptions();
        Function3 function = (loadedFilters, loadedSort, loadedDisplayOptions) -> createSectionFeed(this, section,
                requestId, (List) loadedFilters, (OptionalValue) loadedSort, (List) loadedDisplayOptions);
        Single zipped = Single.zip(filters, sortOption, displayOptions,
                (loadedFilters, loadedSort, loadedDisplayOptions) -> invokeSectionFeedZipper(function, loadedFilters,
                        loadedSort, loadedDisplayOptions));
        Function1 function1 = feed -> identityObservable((Observable) feed);
        Observable observable = zipped.flatMapObservable(feed -> invokeSectionFeedFlattener(function1, feed));
        observable.getClass();
        return observable;
    }

    public final Observable showInformationDialog(LoadingDialog dialog) {
        return RxConversions.toObservable(new FeedEvent.ShowInformationDialog(dialog));
    }

    public final Observable showOverflowMenu(FeedLead component) {
        // A content key triggers a fetch of the remote content, and a failed fetch becomes an
        // empty optional. Video content, no image source or null content skip the fetch; any other
        // content type reaches Unreachable.fail().
        ComponentContent content = ComponentExtensions.getContentSource(component);
        Single single;
        if (content instanceof ComponentContent.CacheKeyPair) {
            single = SingleUtils.toOptional(remoteContentRepository.fetch((ComponentContent.CacheKeyPair) content))
                    .onErrorReturnItem(VoidValue.empty());
        } else {
            if (!(content instanceof ComponentContent.VideoContent)
                    && !ObjectEquality.areEqual(content, ComponentContent.ImageSourceNone.INSTANCE) && content != null) {
                Unreachable.fail();
                return null;
            }
            single = Single.just(VoidValue.empty());
        }
        Function1 function = optional -> loadOverflowMenu(this, component, (OptionalValue) optional);
        // Event order: OverflowMenuLoading, then the menu events, then, if the component has an
        // active download, its download watch.
        Observable observable = single.flatMapObservable(optional -> invokeOverflowContentMapper(function, optional))
                .startWith(new FeedEvent.OverflowMenuLoading(component));
        Observable downloads = observeDownload(component);
        Observable events = observable.concatWith(downloads == null ? Observable.empty() : downloads);
        events.getClass();
        return events;
    }

    public final Single loadFeedWithPreferences(ComponentModel request) {
        // Only the first feed emitted by the repository is used; a stream that ends without a feed
        // fails the load.
        Single single = feedRepository.loadFeed(request).firstOrError();
        Function1 function = feed -> saveFeedPreferences(request, this, (ComponentFeed) feed);
        Single saved = single.flatMap(feed -> invokeFeedPreferencesSaver(function, feed));
        saved.getClass();
        return saved;
    }

    /**
     * Joins the resolved feed with the context values. A context failure becomes an empty map, so
     * only a feed error fails this Single.
     */
    public final Single loadFeedResult(ComponentModel request) {
        Single single = loadFeedWithPreferences(request);
        Function1 function = feed -> resolveFeedComponents(this, (ComponentFeed) feed);
        Single resolved = single.flatMap(feed -> invokeFeedResolver(function, feed));
        Single contextValues = contextRepository.getContextValues().onErrorReturnItem(MapsKt.emptyMap());
        Function2 function1 = (feed, values) -> toFeedLoaded(this, request, (ComponentFeed) feed, (Map) values);
        return resolved.zipWith(contextValues, (feed, values) -> invokeFeedLoadedZipper(function1, feed, values));
    }

    /**
     * Flattens the filter tree one level and keeps each option that appears among the applied
     * filters.
     */
    public final Completable saveFilters(List filters, List applied) {
        List options = SequencesKt.toList(SequencesKt.filter(SequencesKt.flatMap(
                CollectionsKt.asSequence((Iterable) filters), node -> flattenFilter((FilterNode) node)),
                option -> isFilterApplied(applied, this, (FilterNode.Option) option)));
        return filterStore.save(options);
    }

    /**
     * The three saves run merged. Any save error is swallowed and the feed is returned, so
     * preferences never block a load.
     */
    public final Single savePreferences(ComponentFeed feed, SortOption2 sortOption, List filters, List displayOptions) {
        Single single = saveSortOption(sortOption, feed.getSortId()).mergeWith(saveFilters(filters, feed.getAppliedFilters()))
                .mergeWith(saveDisplayOptions(displayOptions, feed.getDisplayOptions())).toSingleDefault(feed)
                .onErrorReturnItem(feed);
        single.getClass();
        return single;
    }

    public final Completable saveSortOption(SortOption2 sortOption, String sortId) {
        // The sort is stored only when its id matches the sort id the feed reports; otherwise null
        // is stored. Example: request sort "a" with feed sortId "b" stores null.
        return sortOptionStore.save(sortOption == null || !ObjectEquality.areEqual(sortOption.getId(), sortId) ? null : sortOption);
    }

    /**
     * Keeps the flattened items that isDisplayOptionSelected accepts and stores them.
     */
    public final Completable saveDisplayOptions(List options, List selected) {
        List items = SequencesKt.toList(SequencesKt.filter(SequencesKt.flatMap(
                CollectionsKt.asSequence((Iterable) options), option -> flattenDisplayOption((DisplayOption) option)),
                option -> isDisplayOptionSelected(selected, (DisplayOption.Item) option)));
        return displayOptionStore.save(items);
    }

    @Override
    public Observable observe(ActionEvent event) {
        // Every incoming event is treated as a ContentAction; any other type fails the cast.
        return handleAction((ContentAction) event);
    }

    /**
     * flatMapSingle resolves updates concurrently, so results can arrive out of order. The
     * subscription is added to whichever updateDisposables is current when this method is called.
     */
    public final Observable observeSubscription(FastcastMessage subscription) {
        Observable updates = componentUpdatesRepository.observe(subscription);
        Function1 function = update -> resolveUpdate(this, (ComponentUpdate) update);
        Observable resolved = updates.flatMapSingle(update -> invokeUpdateResolver(function, update));
        Function1 factory = ComponentUpdateFactory.INSTANCE;
        Observable events = resolved.map(update -> invokeUpdateEventMapper(factory, update));
        Function1 function1 = new DisposableCollector(updateDisposables);
        Observable tracked = events.doOnSubscribe(disposable -> invokeUpdateSubscribeHandler(function1, disposable));
        tracked.getClass();
        return tracked;
    }

    public final Single loadFilters() {
        return filterStore.load().K(CollectionsKt.emptyList()).j(CollectionsKt.emptyList()).c0();
    }

    /**
     * Each subscription's stream starts with SubscribedToComponentUpdates, and all the streams run
     * merged.
     */
    public final Observable observeSubscriptions(List subscriptions) {
        Iterable iterable = (Iterable) subscriptions;
        Collection streams = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (FastcastMessage subscription : (Iterable<FastcastMessage>) iterable) {
            streams.add(observeSubscription(subscription).startWith(new FeedEvent.SubscribedToComponentUpdates(subscription)));
        }
        Observable observable = Observable.merge(streams);
        observable.getClass();
        return observable;
    }

    /**
     * A missing sort or a store failure both become an empty optional.
     */
    public final Single loadSortOption() {
        Single single = SingleUtils.toOptional(sortOptionStore.load()).onErrorReturnItem(VoidValue.empty());
        single.getClass();
        return single;
    }

    public final Single loadDisplayOptions() {
        return displayOptionStore.load().K(CollectionsKt.emptyList()).j(CollectionsKt.emptyList()).c0();
    }

    /**
     * Video content already carries its section; a content key is looked up in the section
     * repository. Any other content fails with IllegalAccessException.
     */
    public final Single loadSection(ComponentContent content) {
        if (content instanceof ComponentContent.VideoContent) {
            Single single = Single.just(((ComponentContent.VideoContent) content).getSection());
            single.getClass();
            return single;
        }
        if (content instanceof ComponentContent.CacheKeyPair) {
            return sectionRepository.getSection(((ComponentContent.CacheKeyPair) content).getId());
        }
        Single single = Single.error(new IllegalAccessException("Unknown section content"));
        single.getClass();
        return single;
    }

    /**
     * The banner message is included only when isMessageVisible is TRUE; a null flag counts as
     * hidden.
     */
    public final FeedEvent.ComponentsSectionModel toPageEvent(ComponentFeed feed, String requestId) {
        List components = feed.getComponents();
        FlaggedValue banner = feed.getBanner();
        String message = null;
        if (banner != null) {
            if (!ObjectEquality.areEqual(banner.isMessageVisible(), Boolean.TRUE)) {
                banner = null;
            }
            if (banner != null) {
                message = banner.getMessage();
            }
        }
        return new FeedEvent.ComponentsSectionModel(components, message, requestId);
    }

    /**
     * Every placeholder component is fetched in parallel, and each either becomes its replacement
     * events or a Remove event.
     */
    public final Observable observePlaceholders(List components) {
        return ObservableMerge.mergeAll(SequencesKt.asIterable(SequencesKt.map(SequencesKt.filter(
                CollectionsKt.asSequence((Iterable) components), component -> isPlaceholder((FeedLead) component)),
                component -> fetchPlaceholderComponent(this, (FeedLead) component))));
    }

    /**
     * Feed values win over fallbacks: non-empty applied filters from the feed, otherwise
     * fallbackFilters; a non-blank sort id, otherwise fallbackSortId.
     */
    public final FeedEvent.FeedLoaded createFeedLoaded(ComponentFeed feed, String requestId, Map values,
            String fallbackSortId, List fallbackFilters) {
        List appliedFilters = feed.getAppliedFilters();
        boolean empty = ((Collection) appliedFilters).isEmpty();
        String message = null;
        if (empty) {
            appliedFilters = null;
        }
        List filters = appliedFilters == null ? fallbackFilters : appliedFilters;
        List displayOptions = feed.getDisplayOptions();
        String sortId = feed.getSortId();
        if (sortId != null) {
            if (StringUtils.isBlank(sortId)) {
                sortId = null;
            }
            if (sortId == null) {
                sortId = fallbackSortId;
            }
        } else {
            sortId = fallbackSortId;
        }
        FlaggedValue banner = feed.getBanner();
        // The item count defaults to zero. The message is set only when isMessageVisible is TRUE,
        // and dismissible is true only when isDismissible is TRUE; a null flag counts as false.
        int itemCount = SizeParser.orZero(banner != null ? banner.getItemCount() : null);
        FlaggedValue messageBanner = feed.getBanner();
        boolean dismissibleDefault = false;
        if (messageBanner != null ? ObjectEquality.areEqual(messageBanner.isMessageVisible(), Boolean.TRUE) : false) {
            FlaggedValue visibleBanner = feed.getBanner();
            if (visibleBanner != null) {
                message = visibleBanner.getMessage();
            }
        }
        FlaggedValue dismissBanner = feed.getBanner();
        boolean dismissible = dismissBanner != null ? ObjectEquality.areEqual(dismissBanner.isDismissible(), Boolean.TRUE)
                : dismissibleDefault;
        String title = feed.getTitle();
        FeedLead header = feed.getHeader();
        List components = feed.getComponents();
        return new FeedEvent.FeedLoaded(filters, sortId, displayOptions, message, dismissible, itemCount, title, header,
                components, requestId, values);
    }

    /**
     * The mapper's sequence is materialized into a list.
     */
    public final List toAppliedFilters(List filters) {
        return SequencesKt.toList(filterValueMapper.toAppliedFilters(filters));
    }

    // Replacements found while loading are buffered for 500 ms and emitted as batched updates.
    public final Observable observeComponentLoads(List components, Function1 transform) {
        UpdateSubject subject = PublishSubject.create().f();
        subject.getClass();
        // The buffer emits every 500 ms even when it is empty; the filter drops those empty lists.
        Observable buffered = subject.buffer(500L, TimeUnit.MILLISECONDS);
        Function1 nonEmptyFilter = NonEmptyListFilter.INSTANCE;
        Observable nonEmpty = buffered.filter(batch -> invokeBatchFilter(nonEmptyFilter, batch));
        Function1 function = batch -> toBatchUpdate((List) batch);
        Observable batches = nonEmpty.map(batch -> invokeBatchMapper(function, batch));
        batches.getClass();
        // Every component is resolved concurrently. doAfterTerminate completes the subject after
        // success or error, which flushes the last buffer.
        Observable observable = Observable.fromIterable((Iterable) components);
        Function1 loader = component -> loadComponent(this, subject, (FeedLead) component);
        Single<List<Object>> loads = observable.flatMapSingle(component -> invokeComponentLoader(loader, component)).toList()
                .doAfterTerminate(() -> completeUpdates(subject));
        loads.getClass();
        // transform decides what the caller sees from the load list; the batch stream and that
        // output are merged.
        return ObservableHelpers.merge(batches, (Observable) transform.invoke(loads));
    }

    /**
     * Each component gets a visibility Maybe, and the combined result is the visible list that
     * callers copy into the feed.
     */
    public final Single filterVisible(List components) {
        Single single = Maybe.h(IterableExtKt.mapToList((Iterable) components,
                component -> checkVisibility(this, (FeedLead) component))).w0();
        single.getClass();
        return single;
    }

    public final Observable observeFollows() {
        Observable observable = followManager.observeFollows();
        Function1 function = entries -> hasFollows((List) entries);
        Observable nonEmpty = observable.filter(entries -> invokeFollowFilter(function, entries));
        Function1 function1 = entries -> toFollowEvent((List) entries);
        Observable events = nonEmpty.map(entries -> invokeFollowMapper(function1, entries));
        events.getClass();
        return events;
    }

    /**
     * A Topic subscription is wrapped in ComponentTopic with the component's detail id. Other
     * subscription kinds, and null, are returned unchanged.
     */
    public final FastcastMessage subscriptionFor(FeedLead component) {
        FastcastMessage subscription = component.getDetail().getSubscription();
        if (subscription != null) {
            FastcastMessage.Topic topic = (FastcastMessage.Topic) CastUtil.safeCast(subscription,
                    ClassRefs.kotlinClass(FastcastMessage.Topic.class));
            if (topic != null) {
                return new FastcastMessage.ComponentTopic(component.getDetail().getId(), topic);
            }
        }
        return component.getDetail().getSubscription();
    }

    public final Observable observeEntitlements() {
        Observable observable = entitlementManager.observeEntitlements();
        Function1 function = entries -> hasEntitlements((List) entries);
        Observable nonEmpty = observable.filter(entries -> invokeEntitlementFilter(function, entries));
        Function1 function1 = entries -> toEntitlementEvent((List) entries);
        Observable events = nonEmpty.map(entries -> invokeEntitlementMapper(function1, entries));
        events.getClass();
        return events;
    }

    /**
     * Containers are rebuilt with personalized children: Group, ClusterContainer and FlowContainer
     * children, and each Variant's conditional component. Leaves are personalized directly.
     */
    public final FeedLead personalize(FeedLead component) {
        AdaptiveCardModel detail = component.getDetail();
        if (detail instanceof AdaptiveCardModel.GroupItem.Group) {
            // The casts assume Group details sit on CardLead and the other containers on
            // StandardLead; any other pairing throws ClassCastException.
            FeedLead.CardLead card = (FeedLead.CardLead) component;
            AdaptiveCardModel.GroupItem.Group group = (AdaptiveCardModel.GroupItem.Group) detail;
            List children = personalizeAll(group.getChildren());
            children.getClass();
            return FeedLead.CardLead.copy$default(card,
                    AdaptiveCardModel.GroupItem.Group.copy$default(group, null, children, null, null, null, null, null,
                            null, 253, null),
                    null, null, null, null, 30, null);
        }
        if (detail instanceof AdaptiveCardModel.Element.ClusterContainer) {
            FeedLead.StandardLead standard = (FeedLead.StandardLead) component;
            AdaptiveCardModel.Element.ClusterContainer cluster = (AdaptiveCardModel.Element.ClusterContainer) detail;
            return FeedLead.StandardLead.copy$default(standard,
                    AdaptiveCardModel.Element.ClusterContainer.copy$default(cluster, null,
                            personalizeAll(cluster.getChildren()), null, null, null, null, null, null, null, null, 1021,
                            null),
                    null, null, 6, null);
        }
        if (detail instanceof AdaptiveCardModel.Element.FlowContainer) {
            FeedLead.StandardLead standard = (FeedLead.StandardLead) component;
            AdaptiveCardModel.Element.FlowContainer flow = (AdaptiveCardModel.Element.FlowContainer) detail;
            return FeedLead.StandardLead.copy$default(standard, AdaptiveCardModel.Element.FlowContainer.copy$default(flow,
                    null, personalizeAll(flow.getChildren()), null, null, null, null, 61, null), null, null, 6, null);
        }
        if (detail instanceof AdaptiveCardModel.Element.Variant) {
            FeedLead.StandardLead standard = (FeedLead.StandardLead) component;
            AdaptiveCardModel.Element.Variant variant = (AdaptiveCardModel.Element.Variant) detail;
            Iterable iterable = (Iterable) variant.getVariants();
            ArrayList variants = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (AdaptiveCardModel.Element.Variant.Conditional conditional : (Iterable<AdaptiveCardModel.Element.Variant.Conditional>) iterable) {
                variants.add(ObservableHelpers.withComponent(conditional, personalize(conditional.getComponent())));
            }
            return FeedLead.StandardLead.copy$default(standard, AdaptiveCardModel.Element.Variant.copy$default(variant,
                    null, null, variants, null, null, null, 59, null), null, null, 6, null);
        }
        // An eligible leaf gets the provider's values. An empty result, or withPersonalization
        // returning null, leaves the component unchanged.
        boolean eligible = personalizationEligibility.isEligible(component.getDetail());
        Boolean eligibleValue = eligible;
        Map personalized = null;
        if ((!eligible ? null : eligibleValue) != null) {
            Map values = personalizationProvider.resolve(component);
            if (!values.isEmpty()) {
                personalized = values;
            }
            if (personalized != null) {
                FeedLead updated = ObservableHelpers.withPersonalization(component, personalized);
                if (updated != null) {
                    return updated;
                }
            }
        }
        return component;
    }

    /**
     * Loads the section, reports success or failure to eventSink, then loads the section's feed.
     * The stream starts with Loading(true), and any error becomes LayoutSectionError.
     */
    public final Observable initialize(ContentAction.Initialize action) {
        Single single = loadSection(action.getContent());
        Function1 function = section -> onSectionLoaded(this, (Section) section);
        Single loaded = single.doOnSuccess(section -> invokeSectionLoadedHandler(function, section));
        Function1 function1 = error -> onSectionLoadError(this, action, (Throwable) error);
        Single handled = loaded.doOnError(error -> invokeSectionErrorHandler(function1, error));
        Function1 function2 = section -> onSectionResolved(this, action, (Section) section);
        Observable observable = handled.flatMapObservable(section -> invokeSectionMapper(function2, section))
                .startWith(new FeedEvent.Loading(true))
                .onErrorReturnItem(new FeedEvent.LayoutSectionError(action.getContent()));
        observable.getClass();
        return observable;
    }

    /**
     * Personalization runs synchronously on each component in list order.
     */
    public final List personalizeAll(List components) {
        Iterable iterable = (Iterable) components;
        ArrayList personalized = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (FeedLead component : (Iterable<FeedLead>) iterable) {
            personalized.add(personalize(component));
        }
        return personalized;
    }

    /**
     * The composite is disposed but not replaced, so update streams subscribed afterwards are
     * disposed as soon as they are added, until resumeUpdates or a new feed load installs a fresh
     * one.
     */
    public final Observable pauseUpdates() {
        Logging.INSTANCE.getLogger().debug("[Component Feed] Pausing all component updates...");
        updateDisposables.dispose();
        componentUpdatesRepository.clear();
        Observable observable = Observable.empty();
        observable.getClass();
        return observable;
    }

    /**
     * Context failures become an empty map. The map is emitted only when it is non-empty or
     * loading was requested, and Loading(true) comes first in that case.
     */
    public final Observable loadContextValues(ContentAction.LoadContextValues action) {
        Single single = contextRepository.getContextValues().onErrorReturnItem(MapsKt.emptyMap());
        Function1 function = values -> shouldEmitContextValues(action, (Map) values);
        Maybe maybe = single.filter(values -> invokeContextFilter(function, values));
        Function1 function1 = values -> toContextValuesEvent((Map) values);
        Observable observable = maybe.map(values -> invokeContextMapper(function1, values)).toObservable();
        if (action.getShowLoading()) {
            observable = observable.startWith(new FeedEvent.Loading(true));
        }
        observable.getClass();
        return observable;
    }

    /**
     * A fresh composite is installed before the streams are built, so their subscriptions are
     * tracked by it.
     */
    public final Observable resumeUpdates(Set subscriptions) {
        Logging.INSTANCE.getLogger().debug("[Component Feed] Resuming component updates...");
        updateDisposables.dispose();
        updateDisposables = new CompositeDisposable();
        // Each subscription is attached and observed in turn, and all update streams run merged.
        Observable observable = Observable.fromIterable((Iterable) subscriptions);
        Function1 function = subscription -> resumeSubscription(this, (FastcastMessage) subscription);
        Observable resumed = observable.flatMap(subscription -> invokeResumeMapper(function, subscription));
        resumed.getClass();
        return resumed;
    }

    public final Observable hideInformationDialog() {
        return RxConversions.toObservable(FeedEvent.HideInformationDialog.INSTANCE);
    }

    /**
     * Finds the first card whose detail is GroupPlaceholder and whose id equals the manager's
     * placeholder id; all other components are skipped.
     */
    public final Observable observePlaceholderContent(List components) {
        Iterable iterable = (Iterable) components;
        ArrayList cards = new ArrayList<>();
        for (Object item : iterable) {
            if (item instanceof FeedLead.CardLead) {
                cards.add(item);
            }
        }
        Iterator iterator = cards.iterator();
        FeedLead.CardLead placeholder;
        Object candidate;
        FeedLead.CardLead card;
        do {
            boolean hasNext = iterator.hasNext();
            placeholder = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            card = (FeedLead.CardLead) candidate;
        } while (!(card.getDetail() instanceof AdaptiveCardModel.GroupItem.GroupPlaceholder)
                || !ObjectEquality.areEqual(card.getDetail().getId(), placeholderContentManager.getPlaceholderId()));
        if (candidate instanceof FeedLead.CardLead) {
            placeholder = (FeedLead.CardLead) candidate;
        }
        // Without a matching card the stream is empty. Otherwise each non-empty list from the
        // manager is resolved through observePlaceholder.
        if (placeholder != null) {
            Observable observable = placeholderContentManager.observe(placeholder);
            Function1 function = entries -> hasPlaceholderEntriesCallback((List) entries);
            Observable nonEmpty = observable.filter(value -> invokePlaceholderFilter(function, value));
            Function1 function1 = entries -> observePlaceholderCallback(this, (List) entries);
            Observable observed = nonEmpty.flatMap(value -> invokePlaceholderObserver(function1, value));
            if (observed != null) {
                return observed;
            }
        }
        Observable observable = Observable.empty();
        observable.getClass();
        return observable;
    }
}
