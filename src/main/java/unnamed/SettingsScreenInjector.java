/*
 * Each inject call builds one settings page. One renderer map feeds both the view and the mapper
 * its processor uses, and the view model comes from the screen's ViewModelProvider. An MviCycle
 * joins the view and the view model, with PageIntents between them. View intents pass through
 * PageIntents.process, which sends them either to this page's view model or, for page commands, to
 * the host's cycle facade. Side effects come back through onEffect, which closes the host or calls
 * open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.libmarketingprivacy.OneTrustConsentManager;
import com.evtetec.mvi.MviEvent;
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;
import com.evtetec.settings.SettingsEvent;
import com.evtetec.settings.SettingsHostActivity;
import com.solrotix.webview.WebViewActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;

/**
 * A settings page's members injector (SettingsScreen, added by the settings host under the page's
 * name): binds the page's MVI cycle, the view SettingsFragment over the view model
 * DefaultRequestContext and its processor SessionActionProcessor, which reads the page from the
 * settings menu. The page's intents are the view's (SettingsEvent): [PageIntents] hands them to
 * the processor as its events (SettingsEvent2), and a page to open or back to the host's cycle.
 * A touched row opens what its content names ([open]).
 */
public final class SettingsScreenInjector implements AndroidInjector<SettingsScreen> {
    /**
     * Log tag for the page cycle's errors and open's warnings, and the prefix of each page's
     * saved-state key.
     */
    public static final String TAG = "SettingsScreen";

    public final MenuContentApi menu;
    public final AutoPlaySettingsRepository autoPlay;
    public final ComposeFeatureFlags composeFlags;
    public final SingleProviders identity;
    public final CardEventStream session;
    public final PreferenceStore sessionStore;
    public final Courier courier;
    public final AnalyticsLogger2 breadCrumber;
    /**
     * A Provider, so the consent manager is fetched only when open hands a privacy deep link to
     * the handler.
     */
    public final Provider<OneTrustConsentManager> consent;

    public SettingsScreenInjector(MenuContentApi menu, AutoPlaySettingsRepository autoPlay, ComposeFeatureFlags composeFlags,
            SingleProviders identity, CardEventStream session, PreferenceStore sessionStore, Courier courier,
            AnalyticsLogger2 breadCrumber, Provider<OneTrustConsentManager> consent) {
        this.menu = menu;
        this.autoPlay = autoPlay;
        this.composeFlags = composeFlags;
        this.identity = identity;
        this.session = session;
        this.sessionStore = sessionStore;
        this.courier = courier;
        this.breadCrumber = breadCrumber;
        this.consent = consent;
    }

    @Override
    public void inject(SettingsScreen screen) {
        // The page must live in a SettingsHostActivity: the cast throws ClassCastException
        // otherwise, and requireActivity throws when the fragment is not attached.
        SettingsHostActivity host = (SettingsHostActivity) screen.requireActivity();
        // The fragment tag is the page's name. It picks the menu page loaded at start and is
        // reloaded on settings changes. It also keeps this page's saved-state key apart from other
        // pages' keys.
        String page = screen.getTag();
        ResourceStrings strings = new ResourceStrings(host);
        // The settings list's renderers, with the grouped card that holds each section's rows.
        ClassMap renderers = new ClassMap(Arrays.asList(new ItemGroupRenderer(), new RadioGroupSettingDelegate(),
                new TextInputRenderer(), new ToggleRenderer(), new AuthenticationRenderer(), new TextOnlyRenderer(),
                new SettingsItemDelegate(), new GenericRenderer(), new SoftwareLicenseRenderer(), new LoginRenderer(),
                new SupportRenderer()));
        // Registered after the map is built because the grouped card binder draws its inner rows
        // with this same map; the binder gets its own recycled view pool.
        renderers.addDelegate(GroupedCardViewBinder.class, new GroupedCardViewBinder(new RecyclerView.RecycledViewPool(), renderers, null));
        // One mapper instance goes to both the view and SessionActionProcessor, so both map
        // contents with the same renderers.
        ComponentMapper2 mapper = new ComponentMapper2(renderers);
        VisibilityEventSource visibility = new VisibilityEventSource();
        SettingsFragment view = new SettingsFragment(strings, new DialogModelFactory(host.getSupportFragmentManager()),
                new ModuleListAdapter(renderers, PublishSubject.create(), null), mapper, null, new SnackbarHelper(strings),
                identity, session, autoPlay::observeAutoPlay, visibility, null, screen.getSavedStateRegistry(),
                SettingsScreenInjector::logError);
        // Scoped to the screen: the initializer runs only when the screen's ViewModelStore holds
        // no DefaultRequestContext yet, so a recreated fragment gets the existing view model back.
        // The starting state is loading, with no rows and an empty title.
        DefaultRequestContext viewModel = new ViewModelProvider(screen, new ViewModelFactoryBuilder().addInitializer(DefaultRequestContext.class,
                () -> new DefaultRequestContext(new SessionActionProcessor(mapper, menu, autoPlay, null, composeFlags, null, null, null,
                        null, null, null, null, identity, session, sessionStore, SettingsMenuSource.ROOT, courier,
                        new SettingsConfiguration(false, Collections.emptyList(), null), null),
                        new LegacyProcessor(), new SettingsViewState(true, Collections.emptyList(), "", false, null), new ScreenManager(),
                        SettingsScreenInjector::logError, breadCrumber)).build()).get(DefaultRequestContext.class);
        // Effects go to onEffect with the host captured; the cycle's messages are dropped.
        MviCycle cycle = new MviCycle(view, new PageIntents(viewModel, host, page), event -> onEffect(host, event),
                message -> Unit.INSTANCE, new MviCycleOptions());
        SystemEventRelay relay = new SystemEventRelay();
        // Start-up event that loads this page's menu page by its name, for example the root page
        // "01".
        Observable load = Observable.just(new SettingsEvent2.LoadMenu(page));
        // The up button goes back a page, as back does in the host.
        Observable up = relay.observable(MviEvent.class).filter(event -> event == ConfigEvent.BackButton.INSTANCE)
                .map(event -> LoadPageCommand.Idle.INSTANCE);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, SettingsScreenInjector::logError,
                SettingsScreenInjector::logError, Arrays.asList(load, up));
        // The page keeps nothing in saved state: it saves an empty Bundle and ignores what is
        // restored.
        StateHandler noState = new StateHandler() {
            @Override
            public Bundle saveState() {
                return new Bundle();
            }

            @Override
            public void restoreState(Bundle state) {
            }
        };
        // The state key joins TAG and the page name, for example "SettingsScreen.01" for the root
        // page, so each page name gets its own key.
        MviCycleFacade facade = new MviCycleFacade(view, noState, cycleObserver, visibility,
                new StateContext(screen.getSavedStateRegistry(), TAG + "." + page));
        // The page's bundle holds the facade, a post-init action that does nothing, and the relay
        // that the up stream reads back-button events from.
        screen.bindDependencies(new SettingsBinding() {
            @Override
            public MviCycleFacade getPrimary() {
                return facade;
            }

            @Override
            public Action3 getSecondary() {
                return () -> {
                };
            }

            @Override
            public SystemEventRelay getTertiary() {
                return relay;
            }
        });
    }

    /**
     * The page's intents: the view's (SettingsEvent) become the processor's events (SettingsEvent2)
     * of the view model; a page to open and back are the host's commands, sent to the host's cycle.
     * A switch sends its row with the value it showed, so the toggle's new value is the other one.
     */
    public static final class PageIntents implements IntentProcessor<SettingsViewState, Event2> {
        public final DefaultRequestContext viewModel;
        /**
         * The host whose cycle facade receives page commands; page is the name reloaded after
         * settings change.
         */
        public final SettingsHostActivity host;
        public final String page;

        public PageIntents(DefaultRequestContext viewModel, SettingsHostActivity host, String page) {
            this.viewModel = viewModel;
            this.host = host;
            this.page = page;
        }

        @Override
        public void process(MviAction intent) {
            // Conversion comes first, and a null result means the intent is dropped.
            MviAction event = toProcessorEvent(intent);
            if (event instanceof LoadPageCommand) {
                // Page commands (open a page, or Idle for back) act on the host's back stack, so
                // they go to the host's facade rather than this page's view model.
                host.getMviCycleFacade().dispatchIntent(event);
            } else if (event != null) {
                // Everything else is a processor event for this page's view model.
                viewModel.process(event);
            }
        }

        public MviAction toProcessorEvent(MviAction intent) {
            if (intent instanceof SettingsEvent.ItemTapped) {
                ContentTypeProvider content = ((SettingsEvent.ItemTapped) intent).getContent();
                if (content instanceof ToggleContent) {
                    // For example, a switch drawn with isDefault true sends Toggle(id, false), and
                    // one drawn false sends Toggle(id, true).
                    return new SettingsEvent2.ToggleChanged(new SettingItem.Toggle(content.getId(), !((ToggleContent) content).isDefault()));
                }
                return new SettingsEvent2.ContentClicked(content);
            } else if (intent instanceof SettingsEvent.SelectEvent) {
                CardAction.Select select = ((SettingsEvent.SelectEvent) intent).getAction();
                // A choice reaches the processor as the chosen option's key under the choice's id.
                return new SettingsEvent2.ChoiceChanged(new SettingItem.Choice(select.getId(), select.getKey()));
            } else if (intent instanceof SettingsEvent.PageEvent) {
                // Not a processor event: process sends this LoadPage command to the host.
                return new LoadPageCommand.LoadPage(((SettingsEvent.PageEvent) intent).getName());
            } else if (intent == SettingsEvent.SettingsChanged.INSTANCE || intent == SettingsEvent.ActiveChanged.INSTANCE) {
                // Either change reloads this same page, so its rows are fetched again and show the
                // stored values.
                return new SettingsEvent2.LoadMenu(page);
            } else if (intent == SettingsEvent.SignOutEvent.INSTANCE) {
                return SettingsEvent2.Logout.INSTANCE;
            } else if (intent == SettingsEvent.DismissEvent.INSTANCE) {
                return SettingsEvent2.Dismiss.INSTANCE;
            } else if (intent instanceof SettingsEvent) {
                // The snackbar and a card's expansion change nothing the processor keeps.
                return null;
            }
            // Intents other than SettingsEvents pass through unchanged, so an Idle goes to the
            // host and a SettingsEvent2 goes to the view model.
            return intent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Observable<Pair<SettingsViewState, Event2>> results() {
            return viewModel.results();
        }

        @Override
        public void stop() {
            viewModel.stop();
        }
    }

    /** The page's side effects: leaving closes the host; a touched row opens what it names. */
    public Unit onEffect(SettingsHostActivity host, Event2 effect) {
        // Exit is a singleton and is compared by identity; finishing the host also ends every page
        // it holds.
        if (effect == NavigationEvent.Exit.INSTANCE) {
            host.finish();
        } else if (effect instanceof ScreenManager.OpenContent) {
            open(host, ((ScreenManager.OpenContent) effect).getContent());
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a row's content: a licence report in the licences screen, the account's sign-in or
     * profile flow, a web page in the in-app browser, the consent centre for the privacy link.
     * Other rows open nothing (logged).
     */
    public void open(SettingsHostActivity host, ContentTypeProvider content) {
        ContentType5 type = content.getContentType();
        // A licence row names its report file and screen title, which are passed on as an
        // OpenScreen event.
        if (type instanceof ContentTypeImpl) {
            ContentTypeImpl licence = (ContentTypeImpl) type;
            new ActivityLauncher3(host).handle(new AnalyticsEvent2.OpenScreen(licence.fileName, licence.activityTitle));
        } else if (type instanceof AccountLoginType || type instanceof AccountManageType) {
            // Login rows start the sign-in flow and manage rows the profile update; the callback
            // sent with the request only logs the flow's failure.
            AnalyticsEvent2.Request.Type flow = type instanceof AccountLoginType ? AnalyticsEvent2.Request.Type.LOGIN
                    : AnalyticsEvent2.Request.Type.PROFILE_UPDATE;
            LoginResultHandler.subscribeLogin(new AnalyticsEvent2.Request(flow, () -> {
                Log.w(TAG, "the account's " + flow + " flow failed");
                return Unit.INSTANCE;
            }), new ActivityWrapper2.DefaultActivityWrapper(host), identity);
        } else if (type instanceof LinkContentType) {
            LinkContentType link = (LinkContentType) type;
            // The in-app browser reads the url, an override title and whether to send the identity
            // token from these extras.
            host.startActivity(new Intent(host, WebViewActivity.class)
                    .putExtra("argument_activity_url", link.url)
                    .putExtra("argument_activity_override_title", link.title)
                    .putExtra("argument_activity_enable_identity_token", link.needsAuthorization));
        } else if (type instanceof DeepLinkContentType) {
            Uri uri = Uri.parse(((DeepLinkContentType) type).getDeepLink());
            // consent.get() runs only inside the handler's callback, and handle returning false
            // means no screen took the link.
            if (!new PrivacySettingsUriHandler(destination -> consent.get().launchPrivacyActivity(host)).handle(uri)) {
                Log.w(TAG, "no screen takes the link " + uri);
            }
        } else {
            Log.w(TAG, "the row " + content.getId() + " opens nothing");
        }
    }

    /**
     * The error must be a Throwable; any other value fails the cast with ClassCastException.
     */
    public static Unit logError(Object error) {
        Log.e(TAG, "settings page cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
