/*
 * Supplies the parts of the settings screen: an interactor, device characteristics, a toggle
 * resolver, an empty ToggleState, a fragment filter and the SettingsViewModel. createViewModel
 * registers an initializer with a ViewModelFactoryBuilder and asks a ViewModelProvider scoped to
 * the host activity for a SettingsViewModel. The initializer pulls the interactor, device
 * characteristics and toggle resolver from their providers. It also wraps the error reporter so
 * that every error is reported under the SettingsViewModel class name.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;
import com.evtetec.settings.SettingsHostActivity;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsModule {

  /**
   * Accepts any fragment that is a SettingsScreen; the screen string must be non-null but does not
   * affect the result.
   */
  public static boolean isSupportedFragment(Fragment fragment, String screen) {
    fragment.getClass();
    screen.getClass();
    return fragment instanceof SettingsScreen;
  }


  /**
   * The providers are read each time this runs, and each getClass call throws NullPointerException
   * if its provider yielded null.
   */
  public static SettingsViewModel provideViewModel(Provider interactorProvider, Provider qclProvider, ToggleState toggleState, Provider stateStoreProvider, AnalyticsLogger2 nothingInstrumentationLogger, Function2 errorReporter) {
    SettingsInteractor interactor = (SettingsInteractor) interactorProvider.get();
    interactor.getClass();
    DeviceCharacteristics deviceCharacteristics = (DeviceCharacteristics) qclProvider.get();
    deviceCharacteristics.getClass();
    ToggleResolver stateStore = (ToggleResolver) stateStoreProvider.get();
    stateStore.getClass();
    // Adapts the two-argument reporter into a one-argument handler with a fixed tag.
    Function1 errorHandler = obj -> SettingsModule.reportError(errorReporter, (Throwable) obj);
    return new SettingsViewModel(interactor, deviceCharacteristics, toggleState, stateStore, errorHandler, nothingInstrumentationLogger);
  }

  /**
   * The state starts with no toggle entries.
   */
  public final ToggleState providePresenterFactory() {
    return new ToggleState(new ToggleEntries(CollectionsKt.emptyList()));
  }

  public final FragmentFinderAdapter provideFragmentFilter(FragmentManager fragmentManager) {
    fragmentManager.getClass();
    // The finder tests each fragment it is given with isSupportedFragment.
    return new FragmentFinderAdapter(fragmentManager, (fragment, screen) -> SettingsModule.isSupportedFragment((Fragment) fragment, (String) screen));
  }

  public final ToggleResolver provideStateStore() {
    return new ToggleResolver();
  }

  public final SettingsViewModel createViewModel(final SettingsHostActivity target, final Provider interactorProvider, final Provider qclProvider, final ToggleState toggleState, final Provider stateStoreProvider, final Function2 errorReporter, final AnalyticsLogger2 nothingInstrumentationLogger) {
    target.getClass();
    interactorProvider.getClass();
    qclProvider.getClass();
    toggleState.getClass();
    stateStoreProvider.getClass();
    errorReporter.getClass();
    nothingInstrumentationLogger.getClass();
    // Runs only when the activity's view-model store has no SettingsViewModel yet, so the
    // providers are read once for each stored view model.
    Function0 initializer = new Function0() {
      @Override
      public SettingsViewModel invoke() {
        return SettingsModule.provideViewModel(interactorProvider, qclProvider, toggleState, stateStoreProvider, nothingInstrumentationLogger, errorReporter);
      }
    };
    ViewModelProvider.Factory viewModelFactory = new ViewModelFactoryBuilder().addInitializer(SettingsViewModel.class, initializer).build();
    // The activity's store keeps the instance, so repeat calls return the existing view model
    // rather than building a new one.
    SettingsViewModel viewModel = new ViewModelProvider(target, viewModelFactory).get(SettingsViewModel.class);
    return viewModel;
  }

  public final SettingsInteractor provideInteractor(SettingsSource settingsSource, CardEventStream navigator) {
    settingsSource.getClass();
    navigator.getClass();
    return new SettingsInteractor(settingsSource, navigator);
  }

  public final DeviceCharacteristics provideDeviceCharacteristics() {
    return new DeviceCharacteristics();
  }

  public static final Unit reportError(Function2 errorReporter, Throwable throwable) {
    throwable.getClass();
    // The tag is the fully qualified class name, unnamed.SettingsViewModel.
    String tag = SettingsViewModel.class.getName();
    errorReporter.invoke(tag, throwable);
    return Unit.INSTANCE;
  }
}
