/*
 * Assembles a component feed screen and its MVI loop from one ComponentFeedDependencies. The
 * constructor builds the pieces in a fixed order because later ones read fields set earlier: the
 * error courier comes first, then the view, the processor, the reducer, the renderer and the view
 * model, then the cycle, the action sources, the lifecycle callbacks and last the coordinator.
 * View models come from the dependencies' ViewModelStoreOwner, so they are shared with anything
 * else using that store. Errors from the view, the view model and each action source go to the
 * courier as typed errors. Fatal errors also ask for an unhandled-exception dialog. Rendering uses
 * Compose, and the view's content can be nested inside a surface, a container and a decorator
 * supplied by the view dependencies.
 */
package unnamed;
import kotlinx.collections.immutable.ImmutableList;

import com.jakewharton.rxrelay2.PublishRelay;

import android.app.Application;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentFeedAssembly extends MviAssembly {
	public final SystemEventRelay eventRelay;
	public final Lifecycle lifecycle;
	public final Courier courier;
	public final ComponentFeedScreen view;
	/**
	 * Holds exactly one entry, the renderer view model, which is built from a one-element array in
	 * the constructor.
	 */
	public final ImmutableList bindings;
	public final ComponentFeedViewModel viewModel;
	public final StateTracker tracker;
	/**
	 * Lifecycle observer that holds the MVI cycle, the fatal-error handlers for the view and the
	 * view model, and the list of action sources.
	 */
	public final LifecycleRelayObserver callbacks;
	/**
	 * Built last, because it reads the callbacks field through getCallbacks().
	 */
	public final MviCycleFacade coordinator;

	public ComponentFeedAssembly(ComponentFeedDependencies deps) {
		super();
		eventRelay = deps.getSystemEventRelay();
		lifecycle = deps.getViewDependencies().getLifecycle();
		// ViewModelProvider returns the stored instance for the same owner and class, so the
		// second lookup made for the reducer gets this same ScopeViewModel.
		ComponentFeedScope.ScopeViewModel scopeViewModel = getScopeViewModel(deps);
		// Must be assigned before anything else, since every later getErrorHandler() call returns
		// this field.
		courier = createErrorHandler(deps, scopeViewModel);
		ComponentFeedState initialState = createInitialState(deps);
		// The view starts from the placeholder initial state, and the 1 is handed through to
		// ComponentFeedView as its startTimeout.
		this.view = createView(deps, initialState, 1, getErrorHandler());
		// One relay links both ends: the action listener receives it to push actions, and
		// createActionSources reads it back through actions().
		PublishRelay actionRelay = createActionRelay(deps);
		// The same forwarding view model is both the processor's update source and the action
		// listener's presenter.
		ForwardingViewModel forwardingViewModel = getForwardingViewModel(deps);
		ComponentFeedActionProcessor processor = createActionProcessor(deps, forwardingViewModel, scopeViewModel, getErrorHandler());
		StateReducer reducer = createStateReducer(getScopeViewModel(deps));
		TrackerEventMapper trackerEventMapper = createTrackerEventMapper(deps);
		Function1 viewModelErrorHandler = createViewModelErrorHandler(getErrorHandler());
		StateEmission.Mode emissionMode = getEmissionMode(deps);
		// The renderer is fetched once and used three ways: as the only binding, as the receiver
		// of each new state in createViewModel, and as one of the action sources.
		RendererViewModel[] renderers = new RendererViewModel[1];
		RendererViewModel renderer = getRendererViewModel(deps);
		renderers[0] = renderer;
		bindings = WindowedLists.of(renderers);
		// The renderer must already exist here, because createViewModel subscribes it to the view
		// model's states.
		viewModel = createViewModel(deps, processor, reducer, initialState, trackerEventMapper, viewModelErrorHandler, emissionMode, renderer);
		// getViewModel() reads the field assigned just above, so the tracker cannot be built any
		// earlier.
		tracker = new StateTracker(getViewModel(), getErrorHandler(), null, 4, null);
		ComponentActionListener actionListener = createActionListener(deps, actionRelay, deps.getExternalNavigator(), getErrorHandler(), forwardingViewModel);
		// The view acts as the intent source, the view model as the processor, and the listener
		// handles actions from the cycle.
		MviCycle cycle = createMviCycle(deps, this.view, getViewModel(), actionListener);
		Function0 onFatalError = createFatalErrorAction(deps, getErrorHandler());
		// The initial action is passed on to the view-model action source inside
		// createActionSources.
		ComponentAction initialAction = createInitialAction(deps.getArguments());
		Courier errorHandler = getErrorHandler();
		SystemEventRelay relay = deps.getSystemEventRelay();
		Set extraSources = deps.getContentManifest();
		ComponentFeedScreen view = this.view;
		List actionSources = createActionSources(deps, view, initialAction, actionRelay, errorHandler, relay, renderer, extraSources);
		// The action sources become the refreshers held by the lifecycle callbacks.
		callbacks = createCallbacks(cycle, view, getViewModel(), getErrorHandler(), onFatalError, actionSources);
		coordinator = createCoordinator(view, getViewModel(), getCallbacks(), getEventTracker(), getErrorHandler());
	}

	/**
	 * Sends a FatalError whose message names the view model's runtime class, for example "Fatal
	 * exception in " followed by that class name, and then runs the fatal action. The courier is
	 * told before the dialog is attempted.
	 */
	public static Unit handleViewModelFatalError(Courier courier, ComponentFeedViewModel viewModel, Function0 onFatalError, Throwable throwable) {
		courier.send(new FatalError(String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{viewModel.getClass().getName()}, 1)), throwable));
		onFatalError.invoke();
		return Unit.INSTANCE;
	}

	/**
	 * Runs only from the initializer registered in createViewModel, and only when the owner's
	 * store has no ComponentFeedViewModel yet.
	 */
	public static ComponentFeedViewModel instantiateViewModel(ComponentFeedActionProcessor processor, StateReducer reducer, ComponentFeedState initialState, TrackerEventMapper trackerEventMapper, Function1 errorHandler, ComponentFeedDependencies deps, StateEmission.Mode emissionMode) {
		return new ComponentFeedViewModel(processor, reducer, initialState, trackerEventMapper, errorHandler, deps.getBreadCrumber(), emissionMode);
	}

	/**
	 * Falls back to DefaultRendererFactory when the configuration context is null or its renderer
	 * factory is null. The assignment inside the condition reads the factory only once.
	 */
	public static RendererViewModel createRendererViewModel(ComponentFeedDependencies deps) {
		ComponentConfigurationContext configurationContext = deps.getComponentConfigurationContext();
		RendererFactory rendererFactory;
		if (configurationContext == null || (rendererFactory = configurationContext.getRendererFactory()) == null) {
			rendererFactory = new DefaultRendererFactory();
		}
		LifecycleRefreshTrigger refreshTrigger = deps.getLifecycleRefreshTrigger();
		ComponentFeedConfiguration configuration = deps.getComponentFeedConfiguration();
		return new RendererViewModel(rendererFactory, refreshTrigger, configuration);
	}

	/**
	 * Adapter that lets a Kotlin Function1 serve as the RxJava map function, casting its result to
	 * ComponentAction.
	 */
	public static ComponentAction mapReloadEvent(Function1 mapper, Object event) {
		return (ComponentAction) mapper.invoke(event);
	}

	/**
	 * Logs a cycle breadcrumb under the MVI category and tags it with the processor that produced
	 * it.
	 */
	public static Unit logBreadCrumb(ComponentFeedDependencies deps, IntentProcessor processor, String breadCrumb) {
		deps.getBreadCrumber().leaveBreadCrumb(processor, LogCategory.MVI, breadCrumb);
		return Unit.INSTANCE;
	}

	/**
	 * Any Exception thrown while showing the dialog is caught and sent as a DialogError, so it
	 * does not escape from the fatal-error path.
	 */
	public static Unit showUnhandledExceptionDialog(ComponentFeedDependencies deps, Courier courier) {
		try {
			deps.getErrorDialogController().showUnhandledExceptionDialog();
		} catch (Exception e) {
			courier.send(new DialogError("Failed to show unhandled exception dialog.", e));
		}
		return Unit.INSTANCE;
	}

	/**
	 * Second level of wrapping: inside FeedSurface it lays out a FeedContainer that uses the
	 * wrapper's container style and the feed theme, with composeContainer as its content. The body
	 * runs unless the flags report no change and the composer allows skipping. In that case
	 * skipToGroupEnd keeps the earlier output.
	 */
	public static final Unit composeSurface(ComponentFeedViewDependencies.ContentWrapper wrapper, ComponentFeedDependencies deps, Function2 content, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			// Trace start and trace end are emitted only while a trace is running, and always as a
			// pair.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1420509576, changed, -1,
						"com.evtetec.componentfeed.ComponentFeedAssembly.composeView.<anonymous>.<anonymous> (ComponentFeedAssembly.kt:334)");
			}
			FeedContainerKt.FeedContainer(wrapper.getContainerStyle(), deps.getComponentFeedConfiguration().getTheme(),
					ComposableLambdaKt.rememberComposableLambda(-679713403, true,
							(Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> composeContainer(wrapper, deps, content, innerComposer, innerChanged),
							composer, 54), composer, FeedContainerStyle.$stable | 0x180, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Third level of wrapping: the wrapper's decorator content receives the feed theme, with
	 * composeContent as its inner content.
	 */
	public static final Unit composeContainer(ComponentFeedViewDependencies.ContentWrapper wrapper, ComponentFeedDependencies deps, Function2 content, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-679713403, changed, -1,
						"com.evtetec.componentfeed.ComponentFeedAssembly.composeView.<anonymous>.<anonymous>.<anonymous> (ComponentFeedAssembly.kt:335)");
			}
			wrapper.getDecorator().getContent()
					.invoke(deps.getComponentFeedConfiguration().getTheme(),
							ComposableLambdaKt.rememberComposableLambda(642496607, true,
									(Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> composeContent(content, innerComposer, innerChanged),
									composer, 54), composer, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Innermost level: invokes the screen content with zero change flags, so the content decides
	 * on its own whether to recompose.
	 */
	public static final Unit composeContent(Function2 content, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(642496607, changed, -1,
						"com.evtetec.componentfeed.ComponentFeedAssembly.composeView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComponentFeedAssembly.kt:336)");
			}
			content.invoke(composer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Reports a source error as a ComponentError named after the intent source's runtime class.
	 */
	public static final Unit reportSourceError(Courier courier, IntentSource intentSource, Throwable throwable) {
		courier.send(new ComponentError(intentSource.getClass().getName(), throwable));
		return Unit.INSTANCE;
	}

	/**
	 * A state change arrives as a Pair whose first value is the state. The second value is dropped
	 * here.
	 */
	public static final ComponentFeedState extractState(Pair pair) {
		return (ComponentFeedState) pair.getFirst();
	}

	public static final ComponentFeedState mapState(Function1 mapper, Object value) {
		return (ComponentFeedState) mapper.invoke(value);
	}

	/**
	 * Pushes the state to the renderer first and then to the optional external state observer. A
	 * null observer is skipped.
	 */
	public static final Unit onStateChanged(RendererViewModel renderer, ComponentFeedDependencies deps, ComponentFeedState state) {
		renderer.setState(state);
		ValueObserver stateObserver = deps.getStateObserver();
		if (stateObserver != null) {
			stateObserver.onNext(state);
		}
		return Unit.INSTANCE;
	}

	public static final void acceptState(Function1 consumer, Object value) {
		consumer.invoke(value);
	}

	public static Unit reportViewError(Courier courier, Throwable throwable) {
		courier.send(new ComponentError(ComponentFeedView.class.getName(), throwable));
		return Unit.INSTANCE;
	}

	/**
	 * Unlike the view-model path, this one also logs the throwable to CrashReporting, using the
	 * same message it sends to the courier, before running the fatal action.
	 */
	public static Unit handleViewFatalError(IntentSource intentSource, Courier courier, Function0 onFatalError, Throwable throwable) {
		CrashReporting.INSTANCE.getLogger()
				.logError(throwable, String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{intentSource.getClass().getName()}, 1)));
		courier.send(new FatalError(String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{intentSource.getClass().getName()}, 1)),
				throwable));
		onFatalError.invoke();
		return Unit.INSTANCE;
	}

	/**
	 * Read lazily by ContextualCourier, so the context is fetched each time the courier asks for
	 * it rather than once at setup.
	 */
	public static Object getScopeContext(ComponentFeedScope.ScopeViewModel scopeViewModel) {
		return scopeViewModel.getContext();
	}

	public static Unit reportViewModelError(Courier courier, Throwable throwable) {
		courier.send(new ViewModelError(ComponentFeedViewModel.class.getName(), throwable));
		return Unit.INSTANCE;
	}

	/**
	 * Every ReloadEvent maps to the single Reload action, whatever the event carries.
	 */
	public static ComponentAction toReloadAction(ReloadEvent event) {
		return ComponentAction.Reload.INSTANCE;
	}

	public static ForwardingViewModel createForwardingViewModel(ComponentFeedDependencies deps) {
		return new ForwardingViewModel(deps.getComponentUpdatesRepository());
	}

	/**
	 * Top level of the view's composable. When the view dependencies supply a content wrapper, the
	 * content is nested as surface, then container, then decorator. Otherwise the content is drawn
	 * directly.
	 */
	public static Unit composeView(ComponentFeedViewDependencies viewDependencies, ComponentFeedDependencies deps, Function2 content, Composer composer, int changed) {
		// If the caller left the content's flag bits unset, it asks the composer whether content
		// is a different instance and ORs in 4 if so, or 2 if it is the same.
		if ((changed & 6) == 0) {
			changed |= composer.changedInstance(content) ? 4 : 2;
		}
		if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-912579823, changed, -1,
						"com.evtetec.componentfeed.ComponentFeedAssembly.composeView.<anonymous> (ComponentFeedAssembly.kt:331)");
			}
			ComponentFeedViewDependencies.ContentWrapper wrapper = viewDependencies.getContentWrapper();
			if (wrapper != null) {
				// The two branches use different replace-group keys, so switching between wrapped
				// and direct rendering replaces the group's slots instead of reusing them.
				composer.startReplaceGroup(477629271);
				FeedSurfaceKt.FeedSurface(wrapper.getSurfaceStyle(), deps.getComponentFeedConfiguration().getTheme(),
						ComposableLambdaKt.rememberComposableLambda(-1420509576, true,
								(Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> composeSurface(wrapper, deps, content, innerComposer, innerChanged),
								composer, 54), composer, FeedSurfaceStyle.$stable | 0x180, 0);
				composer.endReplaceGroup();
			} else {
				// Without a wrapper the content is rendered directly
				composer.startReplaceGroup(478123008);
				// Only the content's flag bits from changed are forwarded to the content.
				content.invoke(composer, changed & 0xe);
				composer.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Wraps one action source so that its errors reach the courier, tagged with the intent
	 * source's class name.
	 */
	public static Observable withErrorReporting(Courier courier, IntentSource intentSource, Observable source) {
		return ObservableErrorHandling.reportErrors(source, throwable -> reportSourceError(courier, intentSource, (Throwable) throwable));
	}

	/**
	 * Restart entry point for the recompose scope. It ORs 1 into the original flags, and render
	 * passes that bit to shouldExecute as its force argument, so the rerun is not skipped.
	 */
	public static Unit recompose(ComponentFeedAssembly assembly, int changed, Composer composer, int scopeChanged) {
		assembly.render(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Gathers the feed and view collaborators and builds the ComponentFeedView. Its composable
	 * lambda captures both dependency objects and routes to composeView. View errors are sent to
	 * the courier through reportViewError.
	 */
	public final ComponentFeedView createComponentFeedView(ComponentFeedDependencies deps, ComponentFeedViewDependencies viewDependencies, int startTimeout, Courier errorHandler, ComponentFeedState state) {
		ComponentFeedStyleProvider styleProvider = viewDependencies.getStyleProvider();
		ComponentFeedConfiguration componentFeedConfiguration = deps.getComponentFeedConfiguration();
		FeedLayout feedLayout = viewDependencies.getFeedLayout();
		ContentConfiguration contentConfiguration = viewDependencies.getContentConfiguration();
		// Prefers the content configuration from the view dependencies and uses the one in the
		// feed arguments only when that is null.
		ContentConfiguration resolvedContentConfiguration = contentConfiguration == null ? deps.getArguments().getContentConfiguration() : contentConfiguration;
		FeedPaginator primaryPaginator = viewDependencies.getPrimaryPaginator();
		FeedPaginator secondaryPaginator = viewDependencies.getSecondaryPaginator();
		NavigationHost navigationHost = viewDependencies.getNavigationHost();
		DeepLinkHandler deepLinkHandler = viewDependencies.getDeepLinkHandler();
		FeedLoaderFactory feedLoaderFactory = viewDependencies.getFeedLoaderFactory();
		Function2 actionHandler = viewDependencies.getActionHandler();
		viewDependencies.getHeaderState();
		FragmentManager fragmentManager = viewDependencies.getFragmentManager();
		FilterMenuFragmentFactory filterMenuFragmentFactory = deps.getFilterMenuFragmentFactory();
		SortMenuFragmentFactory sortMenuFragmentFactory = deps.getSortMenuFragmentFactory();
		ViewMenuFragmentFactory viewMenuFragmentFactory = deps.getViewMenuFragmentFactory();
		Lifecycle lifecycle = viewDependencies.getLifecycle();
		ListStateHolder listState = viewDependencies.getListState();
		AppStateMonitor appStateMonitor = deps.getAppStateMonitor();
		Function1 overflowTitleProvider = viewDependencies.getOverflowTitleProvider();
		TopOverlayContainerSubject topOverlayContainerSubject = deps.getTopOverlayContainerSubject();
		ActivityHelper activityHelper = deps.getActivityHelper();
		Observable scrollToTopEvents = deps.getScrollToTopEvents();
		SnackbarActionsFactory snackbarActionsFactory = viewDependencies.getSnackbarActionsFactory();
		MenuConfiguration menuConfig = viewDependencies.getMenuConfig();
		Function1 onComponentClick = deps.getOnComponentClick();
		AppendPageIntentFactory appendPageIntentFactory = deps.getAppendPageIntentFactory();
		return new ComponentFeedView(ComposableLambdaKt.composableLambdaInstance(-912579823, true,
				(Function3) (content, composer, changed) -> composeView(viewDependencies, deps, (Function2) content, (Composer) composer,
						(Integer) changed)), componentFeedConfiguration, styleProvider, feedLayout, resolvedContentConfiguration, primaryPaginator,
				secondaryPaginator, navigationHost, deepLinkHandler, feedLoaderFactory, errorHandler, appStateMonitor, actionHandler, null,
				fragmentManager, filterMenuFragmentFactory, sortMenuFragmentFactory, viewMenuFragmentFactory, lifecycle, listState,
				overflowTitleProvider, topOverlayContainerSubject, activityHelper, startTimeout, state, scrollToTopEvents,
				snackbarActionsFactory, menuConfig, onComponentClick, appendPageIntentFactory,
				throwable -> reportViewError(errorHandler, (Throwable) throwable));
	}

	/**
	 * Builds the list of action sources in a fixed order: the view-model stream seeded with the
	 * initial action, the action relay, the reload events and the renderer's actions. The
	 * extraSources set is appended after these, and every source is wrapped with error reporting
	 * for intentSource. For example, two extra sources give a list of six. The order among the
	 * extra sources follows the set's own iteration order.
	 */
	public final List createActionSources(ComponentFeedDependencies deps, IntentSource intentSource, ComponentAction initialAction, PublishRelay actionRelay, Courier handler, SystemEventRelay relay, RendererViewModel renderer, Set extraSources) {
		ViewModelStoreOwner owner = deps.getViewModelStoreOwner();
		// The refresh action is created only when a component configuration context exists.
		// Otherwise null is passed to observeViewModel.
		ComponentAction.RefreshComponentsConfigurationContext refreshComponentsConfigurationContext = deps.getComponentConfigurationContext() != null ? new ComponentAction.RefreshComponentsConfigurationContext(true) : null;
		Observable[] observables = new Observable[4];
		observables[0] = ViewModelObservables.observeViewModel(owner, initialAction, refreshComponentsConfigurationContext);
		observables[1] = actionRelay.actions();
		Observable reloadEvents = relay.observe(ReloadEvent.class);
		Function1 toAction = event -> toReloadAction((ReloadEvent) event);
		// System reload events become ComponentAction.Reload through toReloadAction.
		observables[2] = reloadEvents.map(event -> mapReloadEvent(toAction, event));
		observables[3] = renderer.actions();
		return SequenceOps.toList(SequenceOps.map(SequenceOps.plus(ArraySequences.asSequence(observables), (Iterable) extraSources), source -> withErrorReporting(handler, intentSource, (Observable) source)));
	}

	/**
	 * Builds separate fatal handlers for the view and for the view model. Both end in the same
	 * onFatalError action, but only the view handler also logs to CrashReporting.
	 */
	public final LifecycleRelayObserver createCallbacks(MviCycle cycle, IntentSource intentSource, ComponentFeedViewModel processor, Courier errorHandler, Function0 onFatalError, List refreshers) {
		return new LifecycleRelayObserver(cycle, throwable -> handleViewFatalError(intentSource, errorHandler, onFatalError, (Throwable) throwable),
				throwable -> handleViewModelFatalError(errorHandler, processor, onFatalError, (Throwable) throwable), (Collection) refreshers);
	}

	public final MviCycleFacade createCoordinator(IntentSource intentSource, ComponentFeedViewModel processor, LifecycleRelayObserver callbacks, EventTracker tracker, Courier errorHandler) {
		return new MviCycleFacade(intentSource, processor, callbacks, tracker, errorHandler);
	}

	/**
	 * The initializer runs only when the owner's store has no ForwardingViewModel yet. Otherwise
	 * the stored instance is returned and this deps value is not used for it.
	 */
	public final ForwardingViewModel getForwardingViewModel(ComponentFeedDependencies deps) {
		ViewModelStoreOwner owner = deps.getViewModelStoreOwner();
		Function0 initializer = () -> createForwardingViewModel(deps);
		ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(ForwardingViewModel.class, initializer).build();
		return new ViewModelProvider(owner, factory).get(ForwardingViewModel.class);
	}

	/**
	 * Wraps the parent courier so that each error it sends carries the scope view model's context.
	 */
	public final Courier createErrorHandler(ComponentFeedDependencies deps, ComponentFeedScope.ScopeViewModel scopeViewModel) {
		return new ContextualCourier(deps.getParentCourier(), () -> getScopeContext(scopeViewModel));
	}

	/**
	 * No custom factory is given, so the provider's default factory for this owner creates the
	 * ScopeViewModel on first use.
	 */
	public final ComponentFeedScope.ScopeViewModel getScopeViewModel(ComponentFeedDependencies deps) {
		return new ViewModelProvider(deps.getViewModelStoreOwner()).get(ComponentFeedScope.ScopeViewModel.class);
	}

	/**
	 * Placeholder state shown before the first load: an empty section, no content source, the
	 * screen name taken from the arguments, and Initial status.
	 */
	public final ComponentFeedState createInitialState(ComponentFeedDependencies deps) {
		return new ComponentFeedState(new ActionBarState(new Section("", "", new SectionSource.Feed(""), ListOps.emptyList(), new Section.Content(ListOps.emptyList()), null, null, 64, null),
				ContentSource.None.INSTANCE, null, null, null, deps.getArguments().getScreenName(), false, null, 220, null), new ComponentFeedState.Status.Initial(null, 1, null));
	}

	public final Function0 createFatalErrorAction(ComponentFeedDependencies deps, Courier errorHandler) {
		return () -> showUnhandledExceptionDialog(deps, errorHandler);
	}

	public final PublishRelay createActionRelay(ComponentFeedDependencies deps) {
		return new PublishRelay(deps.getInternalDestinationBuilder());
	}

	/**
	 * Breadcrumbs from the cycle are passed to logBreadCrumb, which tags them with the processor.
	 */
	public final MviCycle createMviCycle(ComponentFeedDependencies deps, IntentSource intentSource, IntentProcessor processor, ActionListener actionListener) {
		return new MviCycle(intentSource, processor, actionListener, breadCrumb -> logBreadCrumb(deps, processor, (String) breadCrumb), deps.getCycleOptions());
	}

	/**
	 * Same store-backed pattern as getForwardingViewModel: createRendererViewModel runs only if
	 * the owner's store has no RendererViewModel yet.
	 */
	public final RendererViewModel getRendererViewModel(ComponentFeedDependencies deps) {
		ViewModelStoreOwner owner = deps.getViewModelStoreOwner();
		Function0 initializer = () -> createRendererViewModel(deps);
		ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(RendererViewModel.class, initializer).build();
		return new ViewModelProvider(owner, factory).get(RendererViewModel.class);
	}

	public final ComponentFeedActionProcessor createActionProcessor(ComponentFeedDependencies deps, Presenter updateSource, ComponentFeedScope.ScopeViewModel scopeViewModel, Courier errorHandler) {
		return buildActionProcessor(deps, updateSource, scopeViewModel, errorHandler);
	}

	public final ComponentActionListener createActionListener(ComponentFeedDependencies deps, PublishRelay actionRelay, ExternalNavigator externalNavigator, Courier errorHandler, Presenter updateSource) {
		return new ComponentActionListener(actionRelay, externalNavigator, new ActivityActionHandler(deps.getActivityHelper(), deps.getShareApplicationData(), errorHandler), updateSource, deps.getOnContentLoaded());
	}

	@Override
	public void render(Composer composer, int changed) {
		// Opens a restart group so Compose can rerun render alone through the scope that is
		// registered below.
		Composer composerStartRestartGroup = composer.startRestartGroup(94715246);
		int dirty;
		// If the caller left this instance's flag bits unset, it compares the instance, ORing in 4
		// when it changed and 2 when it is the same.
		if ((changed & 6) == 0) {
			dirty = (composerStartRestartGroup.changedInstance(this) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(94715246, dirty, -1,
						"com.evtetec.componentfeed.ComponentFeedAssembly.invoke (ComponentFeedAssembly.kt:169)");
			}
			view.Content(composerStartRestartGroup, ComponentFeedScreen.$stable);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composerStartRestartGroup.skipToGroupEnd();
		}
		// endRestartGroup returns null when there is nothing to restart. Otherwise recompose is
		// registered with the original flags.
		ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeUpdateScopeEndRestartGroup != null) {
			scopeUpdateScopeEndRestartGroup.updateScope((scopeComposer, scopeChanged) -> recompose(this, changed, (Composer) scopeComposer, (Integer) scopeChanged));
		}
	}

	public final TrackerEventMapper createTrackerEventMapper(ComponentFeedDependencies deps) {
		return new TrackerEventMapper(deps.getTrackingConfiguration());
	}

	@Override
	public ImmutableList getBindings() {
		return bindings;
	}

	/**
	 * Fetches or creates the view model, then subscribes the renderer to its states. The
	 * processor, reducer and other arguments are used only when the store has no
	 * ComponentFeedViewModel yet. The subscription itself is made on every call, including when
	 * the instance comes from the store.
	 */
	public final ComponentFeedViewModel createViewModel(ComponentFeedDependencies deps, ComponentFeedActionProcessor processor, StateReducer reducer, ComponentFeedState initialState, TrackerEventMapper trackerEventMapper, Function1 errorHandler, StateEmission.Mode emissionMode, RendererViewModel renderer) {
		ViewModelStoreOwner owner = deps.getViewModelStoreOwner();
		Function0 initializer = () -> instantiateViewModel(processor, reducer, initialState, trackerEventMapper, errorHandler, deps, emissionMode);
		ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(ComponentFeedViewModel.class, initializer).build();
		ComponentFeedViewModel viewModel = new ViewModelProvider(owner, factory).get(ComponentFeedViewModel.class);
		Observable stateChanges = viewModel.getStateChanges();
		Function1 stateExtractor = pair -> extractState((Pair) pair);
		Observable states = stateChanges.map(value -> mapState(stateExtractor, value));
		// States are only delivered while the dependencies' lifecycle allows it
		Observable boundStates = LifecycleObservables.bindToLifecycle(states, deps.getLifecycle());
		Function1 stateConsumer = state -> onStateChanged(renderer, deps, (ComponentFeedState) state);
		boundStates.subscribe(value -> acceptState(stateConsumer, value));
		return viewModel;
	}

	@Override
	public LifecycleRelayObserver getCallbacks() {
		return callbacks;
	}

	public final Function1 createViewModelErrorHandler(Courier errorHandler) {
		return throwable -> reportViewModelError(errorHandler, (Throwable) throwable);
	}

	/**
	 * Uses EmitNewOnly when a component configuration context is present, and EmitLatestFirst
	 * otherwise.
	 */
	public final StateEmission.Mode getEmissionMode(ComponentFeedDependencies deps) {
		if (deps.getComponentConfigurationContext() != null) {
			return StateEmission.Mode.EmitNewOnly;
		}
		return StateEmission.Mode.EmitLatestFirst;
	}

	@Override
	public Lifecycle getLifecycle() {
		return lifecycle;
	}

	public final StateReducer createStateReducer(ComponentFeedScope.ScopeViewModel scopeViewModel) {
		return new StateReducer(scopeViewModel);
	}

	public Courier getErrorHandler() {
		return courier;
	}

	@Override
	public StateTracker getTracker() {
		return tracker;
	}

	public final MviCycleFacade getCoordinator() {
		return coordinator;
	}

	public final SystemEventRelay getRegistry() {
		return eventRelay;
	}

	public ComponentFeedViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Uses a resolved reference when the arguments carry a Section. Otherwise it builds an
	 * unresolved reference from the section id.
	 */
	public final ComponentAction createInitialAction(FeedArguments arguments) {
		Section section = arguments.getSection();
		SectionReference reference = section != null ? new SectionReference.Resolved(section) : new SectionReference.Unresolved(Section.class, arguments.getSectionId());
		String screenName = arguments.getScreenName();
		return new ComponentAction.LoadFeed(reference, screenName);
	}

	/**
	 * Collects the processor's collaborators from deps. The repository is wrapped in
	 * DecoratedComponentFeedRepository only when content decoration is enabled in the feed
	 * configuration, and the undecorated repository is used when it is disabled.
	 */
	public final ComponentFeedActionProcessor buildActionProcessor(ComponentFeedDependencies deps, Presenter updateSource, ComponentFeedScope.ScopeViewModel scopeViewModel, Courier errorHandler) {
		Integer pageSize = deps.getPageSize();
		ComponentFeedRepository repository;
		if (!deps.getComponentFeedConfiguration().isContentDecorationEnabled()) {
			repository = deps.getComponentFeedRepository();
		} else {
			ComponentFeedRepository baseRepository = deps.getComponentFeedRepository();
			FollowRepository followRepository = deps.getFollowRepository();
			PlaybackService.Factory playbackServiceFactory = deps.getPlaybackServiceFactory();
			BookmarkRepository bookmarkRepository = deps.getBookmarkRepository();
			LibraryRepository libraryRepository = deps.getLibraryRepository();
			ProgressRepository progressRepository = deps.getProgressRepository();
			DownloadRepository downloadRepository = deps.getDownloadRepository();
			ReadingListRepository readingListRepository = deps.getReadingListRepository();
			SubscriptionRepository subscriptionRepository = deps.getSubscriptionRepository();
			LocalContentRepository localContentRepository = deps.getLocalContentRepository();
			NotificationRepository notificationRepository = deps.getNotificationRepository();
			FollowStatusProvider followStatusProvider = deps.getFollowStatusProvider();
			FollowActionHandler followActionHandler = deps.getFollowActionHandler();
			UserPreferencesRepository userPreferencesRepository = deps.getUserPreferencesRepository();
			repository = new DecoratedComponentFeedRepository(baseRepository, followRepository, playbackServiceFactory, bookmarkRepository,
					libraryRepository, progressRepository, downloadRepository, readingListRepository, subscriptionRepository,
					localContentRepository, notificationRepository, followStatusProvider, followActionHandler, userPreferencesRepository);
		}
		ComponentConfigurationContext configurationContext = deps.getComponentConfigurationContext();
		ActionConfiguration actionConfiguration;
		// Falls back to DefaultActionConfiguration when the configuration context or its action
		// configuration is null.
		if (configurationContext == null || (actionConfiguration = configurationContext.getActionConfiguration()) == null) {
			actionConfiguration = new DefaultActionConfiguration();
		}
		ComponentFeedConfiguration configuration = deps.getComponentFeedConfiguration();
		BookmarkRepository bookmarkRepository = deps.getBookmarkRepository();
		LibraryRepository libraryRepository = deps.getLibraryRepository();
		ProgressRepository progressRepository = deps.getProgressRepository();
		LibraryActionHandler libraryActionHandler = deps.getLibraryActionHandler();
		DownloadRepository downloadRepository = deps.getDownloadRepository();
		ReadingListRepository readingListRepository = deps.getReadingListRepository();
		SubscriptionRepository subscriptionRepository = deps.getSubscriptionRepository();
		LocalContentRepository localContentRepository = deps.getLocalContentRepository();
		NotificationRepository notificationRepository = deps.getNotificationRepository();
		ShareHandler shareHandler = deps.getShareHandler();
		PlaybackService.Factory playbackServiceFactory = deps.getPlaybackServiceFactory();
		FollowActionHandler followActionHandler = deps.getFollowActionHandler();
		UserPreferencesRepository userPreferencesRepository = deps.getUserPreferencesRepository();
		DownloadActionHandler downloadActionHandler = deps.getDownloadActionHandler();
		Application application = deps.getApplication();
		ApplicationResources applicationResources = new ApplicationResources(application);
		Function1 actionInterceptor = deps.getActionInterceptor();
		FollowRepository followRepository = deps.getFollowRepository();
		FollowStatusProvider followStatusProvider = deps.getFollowStatusProvider();
		CastHandler castHandler = deps.getCastHandler();
		AppLauncher appLauncher = deps.getAppLauncher();
		OverflowMenuActionHandler overflowMenuActionHandler = deps.getOverflowMenuActionHandler();
		OverflowMenuItemProvider overflowMenuItemProvider = deps.getOverflowMenuItemProvider();
		OverflowMenuFactory overflowMenuFactory = deps.getOverflowMenuFactory();
		EntitlementChecker entitlementChecker = deps.getEntitlementChecker();
		SortPreferenceRepository sortPreferenceRepository = deps.getSortPreferenceRepository();
		PaywallHandler paywallHandler = deps.getPaywallHandler();
		// The content-load error handler is built from deps and is given the scoped courier.
		ContentLoadErrorHandler contentLoadErrorHandler = ContentLoadErrorHandlers.create(deps, errorHandler);
		return new ComponentFeedActionProcessor(pageSize, repository, actionConfiguration, updateSource, configuration, errorHandler,
				bookmarkRepository, libraryRepository, progressRepository, libraryActionHandler, downloadRepository, readingListRepository,
				subscriptionRepository, localContentRepository, notificationRepository, shareHandler, playbackServiceFactory,
				followActionHandler, userPreferencesRepository, downloadActionHandler, applicationResources, actionInterceptor,
				followRepository, followStatusProvider, castHandler, appLauncher, overflowMenuActionHandler, overflowMenuItemProvider,
				overflowMenuFactory, entitlementChecker, sortPreferenceRepository, scopeViewModel, paywallHandler, contentLoadErrorHandler);
	}

	/**
	 * Wraps the built ComponentFeedView in the ComponentFeedScreen held by the view field.
	 */
	public final ComponentFeedScreen createView(ComponentFeedDependencies deps, ComponentFeedState state, int startTimeout, Courier errorHandler) {
		return new ComponentFeedScreen(createComponentFeedView(deps, deps.getViewDependencies(), startTimeout, errorHandler, state));
	}
}
