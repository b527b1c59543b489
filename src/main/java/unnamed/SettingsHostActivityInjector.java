package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evtetec.settings.SettingsHostActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The settings host's members injector: binds its MVI cycle before onCreate creates the content.
 * The cycle is the one SettingsModule builds (SettingsViewModel over the host's page commands,
 * scoped to the activity) drawn by SettingsHostNavigator, which shows the top page of the back
 * stack. Its first command opens the menu's root page; back (the host's post-init action sends
 * FilterEventSource) takes the top page off, and the last one closes the host. The pages send
 * their own commands to the host's cycle (SettingsScreenInjector).
 */
public final class SettingsHostActivityInjector implements AndroidInjector<SettingsHostActivity> {
    public static final String TAG = "SettingsHostActivity";

    public final CardEventStream session;
    public final AnalyticsLogger2 breadCrumber;

    public SettingsHostActivityInjector(CardEventStream session, AnalyticsLogger2 breadCrumber) {
        this.session = session;
        this.breadCrumber = breadCrumber;
    }

    @Override
    public void inject(SettingsHostActivity activity) {
        SettingsModule module = new SettingsModule();
        kotlin.jvm.functions.Function2<Object, Object, Unit> report = SettingsHostActivityInjector::report;
        SettingsHostNavigator navigator = new SettingsHostNavigatorFactory().create(new ActivityHelper(activity),
                activity.getSupportFragmentManager(), activity.getSavedStateRegistry(), report);
        SettingsSource settings = new SettingsSource() {
        };
        SettingsViewModel viewModel = SettingsHostFactory.provideSettings(module, activity,
                () -> module.provideInteractor(settings, session), module::provideDeviceCharacteristics,
                module.providePresenterFactory(), module::provideStateStore, report, breadCrumber);
        MviCycle cycle = new MviCycle(navigator, viewModel, new NoOpEventListener(), message -> Unit.INSTANCE, new MviCycleOptions());
        SystemEventRelay relay = new SystemEventRelay();
        Observable open = Observable.just(new LoadPageCommand.LoadPage(SettingsMenuSource.ROOT));
        Observable back = relay.observable(FilterEventSource.class).map(event -> LoadPageCommand.Idle.INSTANCE);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, SettingsHostActivityInjector::logError,
                SettingsHostActivityInjector::logError, Arrays.asList(open, back));
        StateHandler noState = new StateHandler() {
            @Override
            public Bundle saveState() {
                return new Bundle();
            }

            @Override
            public void restoreState(Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(navigator, noState, cycleObserver, new VisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    public static Unit report(Object tag, Object error) {
        Log.e(String.valueOf(tag), "settings failed", (Throwable) error);
        return Unit.INSTANCE;
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "settings host cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
