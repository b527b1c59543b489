/*
 * Turns MVI intents for a page into streams of UiEvents. handle passes each action to
 * dispatchAction, which either emits one event or runs a personalization or download operation.
 * Page loads go through handleDownloadRetry or handleDownloadError into buildDownloadStream, which
 * tracks the load, fetches the Page, resolves its component, then emits Initialize followed by
 * merged live updates. Those updates come from the bookmark, follow, progress-completed and
 * download managers, from per-component download progress, and from entitlement or identity
 * changes that reset and reload the page. Side events such as errors and action starts go out
 * through the events courier, not through the returned streams.
 */
package unnamed;

import com.evtetec.identity.core.IdentityState;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * handle is the MviHandler entry point. Every operation below returns a cold Observable of
 * UiEvents, except for the courier sends that happen when a method is called.
 */
public final class DownloadOrchestrator implements MviHandler {

    /**
     * Loads the Page for a SearchNavKey inside buildDownloadStream.
     */
    public final PageRepository identityStore;
    /**
     * Side channel for ActionStartedEvent, errors, load failures, settings and follow
     * notifications. These sends happen immediately and are not part of any returned stream.
     */
    public final Courier events;
    /**
     * Receives onLoad before each page load, and is narrowed per page in resolvePage to record a
     * section id.
     */
    public final PageAnalytics.Tracker tracker;
    /**
     * Observed for entitlement sets in watchDownloadIdentity, and passed to the entitlement check
     * that decides whether component states get resolved.
     */
    public final ObservableSource2 itemsSource;
    /**
     * Its state stream is combined with the entitlement ids. Each change after the first resets
     * and reloads the page.
     */
    public final AuthClient identityProvider;
    /**
     * Queried by personalization id in resolveComponent. A value it finds is merged into the
     * component through contentRepository.
     */
    public final ServiceInstance2 fallbackLookup;
    public final ContentRepository contentRepository;
    /**
     * Holds the stored download permission. streamDownloadState reads it and alwaysAllowedState
     * sets it. It is separate from downloadManager, which runs the downloads.
     */
    public final DownloadController2 downloadController;
    /**
     * Supplies the cellular and online checks that choose the branch in downloadWithPermission.
     */
    public final Analytics networkState;
    public final Resolver2 idResolver;
    public final CardResolver cardResolver;
    public final BookmarkManager bookmarkManager;
    public final FollowManager followManager;
    public final ProgressStateManager progressCompletedStore;
    /**
     * One session instance shared by downloadManager, cardResolver and observeDownloadState, so
     * all three work against the same object.
     */
    public final FeedSession downloadRepository;
    public final DownloadController downloadManager;
    /**
     * Runs once per entitlement or identity change after the first combined value, just before the
     * page reloads.
     */
    public final Function0 resetCallback;

    public DownloadOrchestrator(PageRepository identityStore, Courier events,
                                PageAnalytics.Tracker tracker, ObservableSource2 itemsSource,
                                AuthClient identityProvider,
                                ItemStore2 itemStore,
                                ItemStore3 itemStore3, PlaybackController2 playbackController,
                                FeedSession feedSession, SingleSupplier singleSupplier,
                                EventBus2 eventBus2, ReactiveSource reactiveSource,
                                FeedRepository feedRepository, Personalization.ValueMapper valueMapper,
                                ServiceInstance2 fallbackLookup, ContentRepository contentRepository,
                                DownloadController2 downloadController, Analytics networkState,
                                Resolver2 idResolver, Function0 resetCallback) {
        this.identityStore = identityStore;
        this.events = events;
        this.tracker = tracker;
        this.itemsSource = itemsSource;
        this.identityProvider = identityProvider;
        this.fallbackLookup = fallbackLookup;
        this.contentRepository = contentRepository;
        this.downloadController = downloadController;
        this.networkState = networkState;
        this.idResolver = idResolver;
        this.resetCallback = resetCallback;

        // The managers are built here from the passed stores. FollowManager gets a callback that
        // sends DefaultProvider2 through events.
        bookmarkManager = new BookmarkManager(itemStore);
        followManager = new FollowManager(itemStore3, () -> notifyPending(this));
        progressCompletedStore = new ProgressStateManager(playbackController);
        // downloadRepository has to be assigned before downloadManager and cardResolver are
        // constructed, because both receive it. Moving this line below them would hand them null.
        this.downloadRepository = new CachedFeedSession(feedSession);
        this.downloadManager = new DownloadController(downloadRepository);
        this.cardResolver = new CardResolver(valueMapper, itemStore, itemStore3,
                playbackController,
                downloadRepository,
                singleSupplier, eventBus2,
                reactiveSource);
    }

    public static void applyInvokeReset(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Removes a follow through followManager.remove under StateKey.FollowRemove. It needs both a
     * personalization id and a stored state under that key. Without either, nothing is sent and
     * the FallbackStreams default stream is returned.
     */
    private final Observable resumeDownload(ComponentData component) {
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.FollowRemove(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            // The state stored under the key is shown as Pending while the operation runs, and it
            // is reused as the default result and the fallback seed.
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            // ActionStartedEvent goes out when this method is called, before anyone subscribes to
            // the returned stream.
            events.send(new ActionStartedEvent(key));
            Maybe maybe = access$getFollowManager$p(this).remove(component);
            Observable updates = maybe.toObservable();
            // An empty Maybe still produces one emission, the current state, so the key always
            // gets a state update before the success toast.
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            // Starts with the pending state and a loading toast, ends with a success toast
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            // Errors are first reported through StateErrorHandler for this key, then replaced by
            // the stream StateErrorFallback builds from the key, the original state and the
            // component.
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    /**
     * Sends the error and then LoadFailedEvent. handleDownloadRetry calls it just before the
     * failure becomes UiEvent.Error. requireNonNull throws on a null error.
     */
    public static Unit reportRetryError(DownloadOrchestrator orchestrator, Throwable error) {
        orchestrator.events.send(new ErrorEvent(Objects.requireNonNull(error)));
        orchestrator.events.send(LoadFailedEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Removes the progress-completed mark through progressCompletedStore under
     * StateKey.ProgressCompletedRemove. It follows the same pending, result, toast and fallback
     * sequence as the follow and bookmark flows.
     */
    private final Observable clearCompletedProgress(ComponentData component) {
        Function1 removeProgress = (Function1) won.f(new RemoveProgressRef(progressCompletedStore), 1);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.ProgressCompletedRemove(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            // The bound reference forwards the component to removeProgressCompleted. A value from
            // its Maybe replaces the stored state in the update.
            Observable updates = ((Maybe) removeProgress.invoke(component)).toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            // For a result with one value, the emission order is: Pending(state) update, loading
            // toast, mapped update, success toast.
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    public static ObservableSource applyBuildPageEvents(Function1 function, Object value) {
        return (ObservableSource) function.invoke(value);
    }

    public static UiEvent applyToDownloadStateUpdate(Function1 function, Object value) {
        return (UiEvent) function.invoke(value);
    }

    /**
     * Bundles layout type, resolved component and sections. buildPageEvents unpacks them in this
     * same order through a(), b() and c().
     */
    public static final Triple pageTriple(Page page, ComponentData component) {
        return new Triple(page.getType(), component, page.getSections());
    }

    public static ObservableSource applyReload(Function1 function, Object value) {
        return (ObservableSource) function.invoke(value);
    }

    public static final Triple applyPageTriple(Function1 function, Object value) {
        return (Triple) function.invoke(value);
    }

    /**
     * Sets up per-page tracking and resolves the page's component into a triple. A page with zero
     * or one section gives setSectionId null. A page without a component skips resolution, and its
     * triple carries null.
     */
    public static SingleSource resolvePage(DownloadOrchestrator orchestrator, Page page) {
        PageAnalytics.Tracker pageTracker = orchestrator.tracker.forPage(orchestrator.idResolver.resolve(page));
        List sections = page.getSections();
        // Only pages with more than one section report the last section's id
        if (sections.size() <= 1) {
            sections = null;
        }
        Section lastSection;
        String sectionId;
        if (sections != null && (lastSection = (Section) sq4.D0(sections)) != null) {
            sectionId = lastSection.getId();
        } else {
            sectionId = null;
        }
        pageTracker.setSectionId(sectionId);
        ComponentData component = page.getComponent();
        if (component != null) {
            // resolveComponent turns its own errors into the original component, so the mapped
            // Single yields a triple with either the resolved component or the unchanged one.
            Single single = orchestrator.resolveComponent(component);
            Function1 function = value -> toPageTriple(page, (ComponentData) value);
            Single triple = single.map(value -> applyPageTriple(function, value));
            if (triple != null) {
                return triple;
            }
        }
        return Single.just(new Triple(page.getType(), null, page.getSections()));
    }

    /**
     * Turns observeDownloadState's null into an empty stream so the flatMap in buildPageEvents can
     * merge it. Null covers no id, no stored status, or an inactive download.
     */
    public static final ObservableSource downloadStateOrEmpty(DownloadOrchestrator orchestrator, ComponentData component) {
        Observable observable = orchestrator.observeDownloadState(component);
        if (observable != null) {
            return observable;
        }
        return Observable.empty();
    }

    /**
     * Key selector for distinctUntilChanged: each Entitlement is reduced to its id, so a new set
     * with the same ids counts as unchanged.
     */
    public static Set toEntitlementIds(Set set) {
        return g3l.B0(g3l.l0(sq4.l0((Iterable) set), value -> entitlementIdOf((Entitlement) value)));
    }

    public static final ObservableSource applyDownloadStateOrEmpty(Function1 function, Object value) {
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Runs resetCallback as a side effect of each combined change and returns Unit, so the value
     * flows on to the reload.
     */
    public static Unit invokeReset(DownloadOrchestrator orchestrator, Unit unit) {
        orchestrator.resetCallback.invoke();
        return Unit.INSTANCE;
    }

    public static ObservableSource applyDownloadWithPermission(Function1 function, Object value) {
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Builds one PersonalizationUpdate from (id, state) pairs, keyed by
     * StateKey.ProgressCompleted. Example: [(a, s1), (b, s2)] gives {ProgressCompleted(a)=s1,
     * ProgressCompleted(b)=s2}. The LinkedHashMap keeps list order, and if two pairs produce equal
     * keys, the later state wins.
     */
    public static UiEvent toProgressUpdate(List list) {
        Iterable iterable = list;
        int capacity = v5j.e(k7f.e(jq4.B(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new StateKey.ProgressCompleted((PersonalizationRef.Id) pair.e()), (Personalization.State) pair.f());
        }
        return new UiEvent.PersonalizationUpdate(map);
    }

    /**
     * Only the online download path passes through here. The cellular dialog and offline branches
     * of downloadWithPermission return before reaching it.
     */
    private final Observable withNotificationPermission(Observable observable) {
        // From API 33 on, the permission is requested before the download events
        if (SdkVersion.current() >= 33) {
            return observable.startWithArray(new UiEvent[]{new UiEvent.RequestPermission(Permission.PostNotifications.INSTANCE), UiEvent.PermissionRequested.INSTANCE});
        }
        return observable;
    }

    /**
     * Stores ALWAYS_ALLOW so that later Download intents skip the cellular dialog. Whatever
     * setPermission emits becomes the returned UI stream.
     */
    private Observable alwaysAllowedState() {
        return this.downloadController
                .setPermission(DownloadPermission.ALWAYS_ALLOW)
                .toObservable();
    }

    /**
     * The callback given to FollowManager. It sends DefaultProvider2 through events each time it
     * is invoked.
     */
    public static Unit notifyPending(DownloadOrchestrator orchestrator) {
        orchestrator.events.send(DefaultProvider2.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The combined value carries nothing. Only the fact that either input emitted matters to the
     * reset and reload that follow.
     */
    public static Unit combineIdentity(Set set, IdentityState state) {
        return Unit.INSTANCE;
    }

    /**
     * Lets contentRepository fold a looked-up value into the component. In resolveComponent, the
     * result replaces the component.
     */
    public static final ComponentData mergeComponentValue(DownloadOrchestrator orchestrator, ComponentData component, PersonalizationRef.Value value) {
        ContentRepository repository = orchestrator.contentRepository;
        return repository.merge(component, value);
    }

    /**
     * Merges the lookup's value into the component. If the resulting Maybe completes empty,
     * toSingle returns the component unchanged.
     */
    public static SingleSource mergeFallback(Maybe fallback, DownloadOrchestrator orchestrator, ComponentData component) {
        Maybe maybe = fallback.F();
        Function1 function = value -> mergeValue(orchestrator, component, (PersonalizationRef.Value) value);
        return maybe.map(value -> applyMergeComponentValue(function, value)).toSingle(component);
    }

    public static final ComponentData applyMergeComponentValue(Function1 function, Object value) {
        return (ComponentData) function.invoke(value);
    }

    public static void trackLoad(DownloadOrchestrator orchestrator, SearchNavKey key) {
        orchestrator.tracker.onLoad(key);
    }

    public static UiEvent applyToBookmarkUpdate(Function1 function, Object value) {
        return (UiEvent) function.invoke(value);
    }

    public static void applyReportRetryError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Makes the same two sends as reportRetryError. handleDownloadError uses it before emitting
     * UiEvent.Error.
     */
    public static Unit reportLoadError(DownloadOrchestrator orchestrator, Throwable error) {
        orchestrator.events.send(new ErrorEvent(Objects.requireNonNull(error)));
        orchestrator.events.send(LoadFailedEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static SingleSource applyMergeFallback(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    public static Unit applyCombineIdentity(Function2 function, Object first, Object second) {
        return (Unit) function.invoke(first, second);
    }

    public static ComponentData toMergedStates(ComponentData component, Map map) {
        return mergeStates(component, map);
    }

    /**
     * Maps one (id, state) pair from downloadManager updates to a single-key update under
     * StateKey.DownloadUpdate. The bookmark, follow and progress mappers instead take whole lists.
     */
    public static UiEvent toDownloadStateUpdate(Pair pair) {
        return new UiEvent.PersonalizationUpdate(new StateKey.DownloadUpdate((PersonalizationRef.Id) pair.e()), (Personalization.State) pair.f());
    }

    /**
     * Filter predicate: empty lists are dropped, so no empty PersonalizationUpdate is emitted.
     */
    public static boolean hasProgressChanges(List list) {
        return !list.isEmpty();
    }

    public static UiEvent applyToDownloadUpdate(Function1 function, Object value) {
        return (UiEvent) function.invoke(value);
    }

    public static boolean applyHasProgressChanges(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    /**
     * Picks one of three outcomes. Without ALWAYS_ALLOW on a cellular network, it emits only
     * DownloadDialogShow. Otherwise, when offline, it runs forceFailToStartDownload under
     * StateKey.Download. When online, it starts the download and adds the notification-permission
     * prefix.
     */
    public static ObservableSource downloadWithPermission(DownloadOrchestrator orchestrator, ComponentData component, DownloadPermission permission) {
        if (permission != DownloadPermission.ALWAYS_ALLOW && orchestrator.networkState.isOnCellular()) {
            return Observable.just(new UiEvent.DownloadDialogShow(component));
        }
        // The offline branch uses the same Download key as a real start, so its result replaces
        // the same UI state, and no permission events are added.
        if (!orchestrator.networkState.isOnline()) {
            Function1 forceFail = (Function1) won.f(new ForceFailRef(orchestrator.downloadManager), 1);
            PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
            StateKey key;
            if (id != null) {
                key = new StateKey.Download(id);
            } else {
                key = null;
            }
            Personalization.State state;
            if (key != null) {
                state = (Personalization.State) component.getStates().get(key.getStateKey());
            } else {
                state = null;
            }
            if (key != null && state != null) {
                orchestrator.events.send(new ActionStartedEvent(key));
                Observable updates = ((Maybe) forceFail.invoke(component)).toObservable();
                Observable withDefault = updates.defaultIfEmpty(state);
                StateUpdateMapper mapper = new StateUpdateMapper(key);
                Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                        .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
                StateErrorHandler errorHandler = new StateErrorHandler(orchestrator, key);
                Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
                StateErrorFallback fallback = new StateErrorFallback(key, state, component);
                Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                        .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                        new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
                return result;
            }
            return FallbackStreams.fallback$default(null, 1, null);
        }
        Function1 download = (Function1) won.f(new StartDownloadRef(orchestrator.downloadManager), 1);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.Download(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        Observable observable;
        if (key != null && state != null) {
            orchestrator.events.send(new ActionStartedEvent(key));
            // download returns an Observable rather than a Maybe, so every state it emits becomes
            // its own update before the success toast. defaultIfEmpty covers a download that
            // completes without emitting anything.
            Observable withDefault = ((Observable) download.invoke(component)).defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(orchestrator, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            observable = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
        } else {
            // With no id or no stored state, the fallback stream still goes through
            // withNotificationPermission, so on API 33 and above the permission events are emitted
            // anyway.
            observable = FallbackStreams.fallback$default(null, 1, null);
        }
        return orchestrator.withNotificationPermission(observable);
    }

    public static final BookmarkManager access$getBookmarkManager$p(DownloadOrchestrator orchestrator) {
        return orchestrator.bookmarkManager;
    }

    /**
     * Wraps each DownloadStatus from observeDownload as a DownloadProgress state under
     * StateKey.Download for the given id.
     */
    public static UiEvent toDownloadUpdate(PersonalizationRef.Id id, DownloadStatus status) {
        return new UiEvent.PersonalizationUpdate(new StateKey.Download(id), new Personalization.State.DownloadProgress(status));
    }

    public static final Courier access$getEvents$p(DownloadOrchestrator orchestrator) {
        return orchestrator.events;
    }

    /**
     * Emits Initialize first, then merges the manager update streams, the identity watcher and
     * per-component download progress. A Group's children are watched; otherwise the component
     * itself is watched; with a null component, none are. Example: a Group with three children
     * subscribes download state for each of them.
     */
    public static ObservableSource buildPageEvents(SearchNavKey key, DownloadOrchestrator orchestrator, Triple triple) {
        Page.LayoutType layoutType = (Page.LayoutType) triple.a();
        ComponentData component = (ComponentData) triple.b();
        List sections = (List) triple.c();
        ComponentDetail detail;
        if (component != null) {
            detail = component.getDetail();
        } else {
            detail = null;
        }
        Sequence components = detail instanceof ComponentDetail.Composite.Group ? sq4.l0((Iterable) ((ComponentDetail.Composite.Group) detail).getComponents())
                : component != null ? x2l.x(component) : x2l.j();
        Observable initialize = Observable.just(new UiEvent.Initialize(key, layoutType, component, sections));
        Observable completions = orchestrator.mergeCompletionStreams();
        Observable identityChanges = orchestrator.watchDownloadIdentity(key);
        Observable componentList = Observable.fromIterable(g3l.I(components));
        Function1 function = value -> componentDownloadState(orchestrator, (ComponentData) value);
        // concatWith subscribes the live streams only after Initialize has been emitted, so no
        // update can reach the UI before initialisation.
        return initialize.concatWith(Observable.merge(completions, identityChanges,
                componentList.flatMap(value -> applyDownloadStateOrEmpty(function, value))));
    }

    public static final FollowManager access$getFollowManager$p(DownloadOrchestrator orchestrator) {
        return orchestrator.followManager;
    }

    public static void applyReportLoadError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * A live stream exists only for a component that has an id and a stored DownloadStatus whose
     * active flag is set. Every other case returns null. On error, the failure is sent through
     * events and the stream ends with one Error state for the Download key.
     */
    private final Observable observeDownloadState(ComponentData component) {
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        if (id != null) {
            DownloadStatus status = (DownloadStatus) ComponentDataExtensions.valueOrNull(ComponentDataExtensions.findState(component, DownloadStateKey.INSTANCE));
            if (status != null && status.getActive()) {
                Observable observable = downloadRepository.observeDownload(ComponentDataExtensions.personalizationId(component));
                Function1 toUpdate = value -> toDownloadUpdate(id, (DownloadStatus) value);
                Observable updates = observable.map(value -> applyToDownloadUpdate(toUpdate, value));
                Function1 onError = value -> reportError(this, (Throwable) value);
                return updates.doOnError(value -> applyReportError(onError, value))
                        .onErrorResumeNext(Observable.just(new UiEvent.PersonalizationUpdate(new StateKey.Download(id), Personalization.State.Error.create())));
            }
        }
        return null;
    }

    public static UiEvent applyToProgressUpdate(Function1 function, Object value) {
        return (UiEvent) function.invoke(value);
    }

    /**
     * Adds a bookmark through bookmarkManager.add under StateKey.BookmarkAdd. It runs the same
     * pending, result, toast and fallback sequence as the other personalization actions.
     */
    private final Observable retryFailedDownload(ComponentData component) {
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.BookmarkAdd(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Maybe maybe = access$getBookmarkManager$p(this).add(component);
            Observable updates = maybe.toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    /**
     * Sends only ErrorEvent, with no LoadFailedEvent. It is used when a per-component download
     * progress stream fails.
     */
    public static Unit reportError(DownloadOrchestrator orchestrator, Throwable error) {
        orchestrator.events.send(new ErrorEvent(Objects.requireNonNull(error)));
        return Unit.INSTANCE;
    }

    /**
     * Adds a follow through followManager.add under StateKey.FollowAdd. It needs an id and a
     * stored state for that key, otherwise it returns the fallback stream.
     */
    private final Observable addProgressTracking(ComponentData component) {
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.FollowAdd(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Maybe maybe = access$getFollowManager$p(this).add(component);
            Observable updates = maybe.toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    /**
     * The flatMap target in buildPageEvents, applied to each watched component.
     */
    public static ObservableSource componentDownloadState(DownloadOrchestrator orchestrator, ComponentData component) {
        return downloadStateOrEmpty(orchestrator, component);
    }

    public static boolean hasBookmarkChanges(List list) {
        return !list.isEmpty();
    }

    public static final String getEntitlementId(Entitlement entitlement) {
        return entitlement.getId();
    }

    public static SingleSource applyFetchComponentIfEnabled(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    /**
     * Streams bookmark changes. Each non-empty list of (id, state) pairs becomes one update keyed
     * by StateKey.Bookmark.
     */
    private final Observable observeProgressList() {
        Observable observable = bookmarkManager.updates();
        Function1 hasChanges = value -> hasBookmarkChanges((List) value);
        Observable changes = observable.filter(value -> applyHasBookmarkChanges(hasChanges, value));
        Function1 toUpdate = value -> toBookmarkUpdate((List) value);
        Observable updates = changes.map(value -> applyToBookmarkUpdate(toUpdate, value));
        return updates;
    }

    public static void applyReportError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Cancels a download through downloadManager.cancelDownload under StateKey.DownloadCancel. It
     * uses the same state sequence as the other actions and adds no permission prefix.
     */
    private final Observable forceFailToStart(ComponentData component) {
        Function1 cancelDownload = (Function1) won.f(new CancelDownloadRef(downloadManager), 1);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.DownloadCancel(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Observable updates = ((Maybe) cancelDownload.invoke(component)).toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    public static Triple toPageTriple(Page page, ComponentData component) {
        return pageTriple(page, component);
    }

    /**
     * Same conversion as toProgressUpdate, keyed by StateKey.Bookmark. The later pair wins when
     * keys are equal.
     */
    public static UiEvent toBookmarkUpdate(List list) {
        Iterable iterable = list;
        int capacity = v5j.e(k7f.e(jq4.B(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new StateKey.Bookmark((PersonalizationRef.Id) pair.e()), (Personalization.State) pair.f());
        }
        return new UiEvent.PersonalizationUpdate(map);
    }

    /**
     * When the entitlement check is true, cardResolver resolves the component's states and they
     * are applied to it. When it is false, the component passes through unresolved.
     */
    public static SingleSource fetchComponentIfEnabled(DownloadOrchestrator orchestrator, ComponentData component, Boolean enabled) {
        if (enabled) {
            Single single = orchestrator.cardResolver.resolveStates(component);
            Function1 function = value -> toMergedStates(component, (Map) value);
            return single.map(value -> applyMergeStates(function, value));
        }
        return Single.just(component);
    }

    public static SingleSource applyResolvePage(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    /**
     * Bit 2 of mask means no index was supplied, so it falls back to 0. Example: mask 2 gives
     * index 0, and a failure emits UiEvent.Error(1); mask 0 keeps the passed index.
     */
    public static Observable handleDownloadRetry$default(DownloadOrchestrator orchestrator, SearchNavKey key, int index, int mask, Object marker) {
        return orchestrator.handleDownloadRetry(key, (mask & 2) != 0 ? 0 : index);
    }

    public static boolean hasFollowChanges(List list) {
        return !list.isEmpty();
    }

    /**
     * Deletes a download through downloadManager.deleteDownload under StateKey.DownloadDelete. It
     * needs an id and a stored state for that key, otherwise it returns the fallback stream.
     */
    private final Observable removeProgressTracking(ComponentData component) {
        Function1 deleteDownload = (Function1) won.f(new DeleteDownloadRef(downloadManager), 1);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.DownloadDelete(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Observable updates = ((Maybe) deleteDownload.invoke(component)).toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    /**
     * alwaysAllow treats this one intent as ALWAYS_ALLOW without reading or storing the
     * permission. The permission value then picks the branch in downloadWithPermission.
     */
    private final Observable streamDownloadState(ComponentData component, boolean alwaysAllow) {
        Observable observable = (alwaysAllow ? Single.just(DownloadPermission.ALWAYS_ALLOW) : downloadController.getPermission()).toObservable();
        Function1 function = value -> downloadWithPermission(this, component, (DownloadPermission) value);
        return observable.flatMap(value -> applyDownloadWithPermission(function, value));
    }

    public static Set applyToEntitlementIds(Function1 function, Object value) {
        return (Set) function.invoke(value);
    }

    /**
     * Maps every downloadManager update pair to a single-key update. Unlike the list-based
     * streams, nothing is filtered out here.
     */
    private final Observable observeCompletedProgress() {
        Observable observable = downloadManager.updates();
        Function1 toUpdate = value -> toDownloadStateUpdate((Pair) value);
        Observable updates = observable.map(value -> applyToDownloadStateUpdate(toUpdate, value));
        return updates;
    }

    /**
     * Reloads with the default index, so a failed reload emits Error(1).
     */
    public static ObservableSource reload(DownloadOrchestrator orchestrator, SearchNavKey key, Unit unit) {
        return handleDownloadRetry$default(orchestrator, key, 0, 2, null);
    }

    public static final ComponentData mergeStates(ComponentData component, Map map) {
        return PersonalizationStates.apply(component, map);
    }

    public static boolean applyHasFollowChanges(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    public static final ComponentData applyMergeStates(Function1 function, Object value) {
        return (ComponentData) function.invoke(value);
    }

    public static String entitlementIdOf(Entitlement entitlement) {
        return getEntitlementId(entitlement);
    }

    /**
     * Streams follow changes. Each non-empty list of pairs becomes one update keyed by
     * StateKey.Follow.
     */
    private final Observable observeCompletedList() {
        Observable observable = followManager.updates();
        Function1 hasChanges = value -> hasFollowChanges((List) value);
        Observable changes = observable.filter(value -> applyHasFollowChanges(hasChanges, value));
        Function1 toUpdate = value -> toFollowUpdate((List) value);
        Observable updates = changes.map(value -> applyToFollowUpdate(toUpdate, value));
        return updates;
    }

    public static ComponentData mergeValue(DownloadOrchestrator orchestrator, ComponentData component, PersonalizationRef.Value value) {
        return mergeComponentValue(orchestrator, component, value);
    }

    /**
     * Marks progress as completed through progressCompletedStore under
     * StateKey.ProgressCompletedAdd. It uses the same pending, result, toast and fallback
     * sequence.
     */
    private final Observable addProgressCompleted(ComponentData component) {
        Function1 addProgress = (Function1) won.f(new AddProgressRef(progressCompletedStore), 1);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.ProgressCompletedAdd(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Observable updates = ((Maybe) addProgress.invoke(component)).toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    public static UiEvent applyToFollowUpdate(Function1 function, Object value) {
        return (UiEvent) function.invoke(value);
    }

    /**
     * Same conversion as toProgressUpdate, keyed by StateKey.Follow.
     */
    public static UiEvent toFollowUpdate(List list) {
        Iterable iterable = list;
        int capacity = v5j.e(k7f.e(jq4.B(iterable, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(new StateKey.Follow((PersonalizationRef.Id) pair.e()), (Personalization.State) pair.f());
        }
        return new UiEvent.PersonalizationUpdate(map);
    }

    /**
     * Streams progressCompletedStore changes. Each non-empty list becomes one update keyed by
     * StateKey.ProgressCompleted.
     */
    private final Observable observeIdentityChanges() {
        Observable observable = progressCompletedStore.updates();
        Function1 hasChanges = value -> hasProgressChanges((List) value);
        Observable changes = observable.filter(value -> applyHasProgressChanges(hasChanges, value));
        Function1 toUpdate = value -> toProgressUpdate((List) value);
        Observable updates = changes.map(value -> applyToProgressUpdate(toUpdate, value));
        return updates;
    }

    public static boolean applyHasBookmarkChanges(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    /**
     * Removes a bookmark through bookmarkManager.remove under StateKey.BookmarkRemove. It returns
     * the fallback stream when the id or the stored state is missing.
     */
    private final Observable cancelQueuedDownload(ComponentData component) {
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        StateKey key;
        if (id != null) {
            key = new StateKey.BookmarkRemove(id);
        } else {
            key = null;
        }
        Personalization.State state;
        if (key != null) {
            state = (Personalization.State) component.getStates().get(key.getStateKey());
        } else {
            state = null;
        }
        if (key != null && state != null) {
            events.send(new ActionStartedEvent(key));
            Maybe maybe = access$getBookmarkManager$p(this).remove(component);
            Observable updates = maybe.toObservable();
            Observable withDefault = updates.defaultIfEmpty(state);
            StateUpdateMapper mapper = new StateUpdateMapper(key);
            Observable mapped = withDefault.map(new FunctionAdapter(mapper))
                    .concatWith(Observable.just(new UiEvent.PersonalizationToast(key, LoadState.Success.INSTANCE, component)));
            StateErrorHandler errorHandler = new StateErrorHandler(this, key);
            Observable reported = mapped.doOnError(new ConsumerAdapter(errorHandler));
            StateErrorFallback fallback = new StateErrorFallback(key, state, component);
            Observable result = reported.onErrorResumeNext(new FunctionAdapter(fallback))
                    .startWith((Iterable) iq4.t(new UiEvent[]{new UiEvent.PersonalizationUpdate(key, new Personalization.State.Pending(state)),
                    new UiEvent.PersonalizationToast(key, LoadState.Loading.INSTANCE, component)}));
            return result;
        }
        return FallbackStreams.fallback$default(null, 1, null);
    }

    /**
     * trackLoad runs inside fromAction, so onLoad fires on each subscription, right before the
     * load is requested, and nothing runs before subscription. The loaded Page is resolved to a
     * triple, which buildPageEvents expands into the event stream.
     */
    public final Observable buildDownloadStream(SearchNavKey searchNavKey) {
        Single single = Completable.fromAction(() -> trackLoad(this, searchNavKey)).andThen(identityStore.load(searchNavKey));
        Function1 resolve = value -> resolvePage(this, (Page) value);
        Single pages = single.flatMap(value -> applyResolvePage(resolve, value));
        Function1 build = value -> buildPageEvents(searchNavKey, this, (Triple) value);
        return pages.flatMapObservable(value -> applyBuildPageEvents(build, value));
    }

    /**
     * Ignores the intent's contents and emits RetryRequested.
     */
    public final Observable handleRetryAction(MviIntent.IntentRequest retryAction) {
        return Observable.just(UiEvent.RetryRequested.INSTANCE);
    }

    public final Observable handleProgressAction(MviIntent.Progress progressAction) {
        return Observable.just(new UiEvent.Progress(progressAction.getValue()));
    }

    /**
     * Resolves in two stages. First comes the entitlement-gated state resolution; if it fails, the
     * original component carries on. Then the id-based lookup merges its value, and an empty
     * lookup keeps the component. Any error in that second stage returns the original component,
     * dropping any states resolved in the first.
     */
    public final Single resolveComponent(ComponentData component) {
        Single single = checkDownloadPermission(component);
        PersonalizationRef.Id id = ComponentDataExtensions.personalizationId(component);
        // A component without a personalization id skips the lookup and uses an empty Maybe, which
        // leaves the component as it is.
        Maybe maybe = id != null ? fallbackLookup.lookup(id) : Maybe.empty();
        Single withDefault = single.onErrorReturnItem(component);
        Maybe fallback = maybe;
        Function1 function = value -> mergeFallback(fallback, this, (ComponentData) value);
        Single merged = withDefault.flatMap(value -> applyMergeFallback(function, value)).onErrorReturnItem(component);
        return merged;
    }

    /**
     * Casts every action to MviIntent, so any other MviAction type fails with ClassCastException.
     */
    @Override
    public Observable handle(MviAction action) {
        return dispatchAction((MviIntent) action);
    }

    /**
     * Reloads the page when the entitlement ids or the identity state change. skip(1) drops the
     * first combined value, which reflects only the starting values of both sources, so the page
     * just loaded is neither reset nor reloaded. Example: {a} followed by {a} is filtered out; {a}
     * followed by {a, b} resets and reloads.
     */
    public final Observable watchDownloadIdentity(SearchNavKey searchNavKey) {
        Observable observable = itemsSource.observe();
        Function1 toIds = value -> toEntitlementIds((Set) value);
        Observable ids = observable.distinctUntilChanged(value -> applyToEntitlementIds(toIds, value));
        Observable states = identityProvider.state();
        Function2 combine = (entitlements, identity) -> combineIdentity((Set) entitlements, (IdentityState) identity);
        Observable changes = Observable.combineLatest(ids, states,
                (entitlements, identity) -> applyCombineIdentity(combine, entitlements, identity)).skip(1L);
        Function1 reset = value -> invokeReset(this, (Unit) value);
        Observable resets = changes.doOnNext(value -> applyInvokeReset(reset, value));
        Function1 reloadPage = value -> reload(this, searchNavKey, (Unit) value);
        // switchMap disposes the previous reload when a new change arrives, so page loads never
        // overlap.
        return resets.switchMap(value -> applyReload(reloadPage, value));
    }

    /**
     * Each source's error is turned into completion, so a failing manager stream ends only its own
     * updates while the others keep flowing.
     */
    public final Observable mergeCompletionStreams() {
        return Observable.merge(
                observeCompletedList().onErrorResumeNext(Observable.empty()),
                observeIdentityChanges().onErrorResumeNext(Observable.empty()),
                observeProgressList().onErrorResumeNext(Observable.empty()),
                observeCompletedProgress().onErrorResumeNext(Observable.empty()));
    }

    /**
     * Maps each intent type to its stream. Load and Reload use index 0, while Retry and Refresh
     * pass their attempt number. The bookmark, follow, progress-completed and download intents go
     * to the flows keyed by the matching StateKey add, remove, cancel or delete types.
     */
    public Observable dispatchAction(MviIntent action) {
        if (action instanceof MviIntent.Load) {
            return handleDownloadRetry$default(this, ((MviIntent.Load) action).getKey(), 0, 2, null);
        }
        else if (action instanceof MviIntent.Share) {
            return Observable.just(new UiEvent.ShareEntity(((MviIntent.Share) action).getEntity(), ((MviIntent.Share) action).getSource()));
        }
        else if (action instanceof MviIntent.Reload) {
            return handleDownloadRetry$default(this, ((MviIntent.Reload) action).getKey(), 0, 2, null);
        }
        else if (action instanceof MviIntent.Navigate) {
            return Observable.just(new UiEvent.Navigate(((MviIntent.Navigate) action).getDestination()));
        }
        else if (action instanceof MviIntent.AddBookmark) {
            return retryFailedDownload(((MviIntent.AddBookmark) action).getComponent());
        }
        else if (action instanceof MviIntent.RemoveBookmark) {
            return cancelQueuedDownload(((MviIntent.RemoveBookmark) action).getComponent());
        }
        else if (action instanceof MviIntent.Follow) {
            return addProgressTracking(((MviIntent.Follow) action).getComponent());
        }
        else if (action instanceof MviIntent.Unfollow) {
            return resumeDownload(((MviIntent.Unfollow) action).getComponent());
        }
        else if (action instanceof MviIntent.AddProgressCompleted) {
            return addProgressCompleted(((MviIntent.AddProgressCompleted) action).getComponent());
        }
        else if (action instanceof MviIntent.RemoveProgressCompleted) {
            return clearCompletedProgress(((MviIntent.RemoveProgressCompleted) action).getComponent());
        }
        else if (action instanceof MviIntent.Download) {
            return streamDownloadState(((MviIntent.Download) action).getComponent(), ((MviIntent.Download) action).isAlwaysAllow());
        }
        else if (action instanceof MviIntent.CancelDownload) {
            return forceFailToStart(((MviIntent.CancelDownload) action).getComponent());
        }
        else if (action instanceof MviIntent.DeleteDownload) {
            return removeProgressTracking(((MviIntent.DeleteDownload) action).getComponent());
        }
        else if (action.equals(MviIntent.DismissToast.INSTANCE)) {
            return Observable.just(UiEvent.DismissToast.INSTANCE);
        }
        else if (action instanceof MviIntent.CloseDialog) {
            return Observable.just(UiEvent.DownloadDialogHide.INSTANCE);
        }
        else if (action instanceof MviIntent.AlwaysAllowDownloads){
            return alwaysAllowedState();
        }
        else if (action instanceof MviIntent.Progress) {
            return handleProgressAction((MviIntent.Progress) action);
        }
        else if (action instanceof MviIntent.OpenSettings) {
            return notifyCancelled();
        }
        else if (action instanceof MviIntent.Retry) {
            // Retry shows Loading first, except for search keys; Refresh does not. Both emit
            // Error(attempt + 1) on failure, so a failing attempt 2 yields Error(3).
            return handleDownloadRetry(((MviIntent.Retry) action).getKey(), ((MviIntent.Retry) action).getAttempt());
        }
        else if (action instanceof MviIntent.Refresh) {
            return handleDownloadError(((MviIntent.Refresh) action).getKey(), ((MviIntent.Refresh) action).getAttempt());
        }
        else if (action instanceof MviIntent.IntentRequest) {
            return handleRetryAction((MviIntent.IntentRequest) action);
        }
        else {
            d2q.a();
            return null;
        }
    }

    /**
     * Unlike handleDownloadRetry, it emits no Loading first. Failures are sent through
     * reportLoadError and end the stream with Error(index + 1).
     */
    public final Observable handleDownloadError(SearchNavKey searchNavKey, int index) {
        Observable observable = this.buildDownloadStream(searchNavKey);
        Function1 onError = error -> reportLoadError(this, (Throwable) error);
        return observable
                .doOnError(error -> applyReportLoadError(onError, error))
                .onErrorReturnItem(new UiEvent.Error(index + 1));
    }

    /**
     * Loads with a SearchQueryNavKey skip the Loading event; other keys emit Loading before the
     * page events. On any error, the courier gets the error and LoadFailedEvent, and the stream
     * ends with Error(index + 1) instead of failing.
     */
    public final Observable handleDownloadRetry(SearchNavKey searchNavKey, int index) {
        Observable observable = buildDownloadStream(searchNavKey)
                .startWith(
                        searchNavKey instanceof SearchNavKey.SearchQueryNavKey
                                ? Observable.empty()
                                : Observable.just(UiEvent.Loading.INSTANCE));
        Function1 onError = error -> reportRetryError(this, (Throwable) error);
        return observable
                .doOnError(error -> applyReportRetryError(onError, error))
                .onErrorReturnItem(new UiEvent.Error(index + 1));
    }

    /**
     * The entitlement gate: hasEntitlements decides whether cardResolver resolves states for this
     * component before the lookup merge in resolveComponent.
     */
    public final Single checkDownloadPermission(ComponentData component) {
        Single single = EntitlementChecks.hasEntitlements(itemsSource);
        Function1 function = value -> fetchComponentIfEnabled(this, component, (Boolean) value);
        return single.flatMap(value -> applyFetchComponentIfEnabled(function, value));
    }

    /**
     * Sends SettingsEvent through events at call time, then emits OpenSettingsPage to the UI.
     */
    public final Observable notifyCancelled() {
        events.send(SettingsEvent.INSTANCE);
        return Observable.just(UiEvent.OpenSettingsPage.INSTANCE);
    }
}
