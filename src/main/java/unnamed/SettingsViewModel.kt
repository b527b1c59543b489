package unnamed

/**
 * The settings host's view model (`SettingsModule.provideViewModel`): its page commands through
 * [SettingsInteractor], folded by [DeviceCharacteristics] into the back stack ([ToggleState]), whose
 * changes [ToggleResolver] turns into page actions.
 */
internal class SettingsViewModel(
    interactor: SettingsInteractor,
    reducer: DeviceCharacteristics,
    toggleState: ToggleState,
    resolver: EventMapper3<LoadPageCommand>, // ToggleResolver
    onEvent: (Any) -> Unit,
    analytics: AnalyticsLogger2,
) : MviViewModel<LoadPageCommand, ToggleState, PageAction, PageLoadState>(
    interactor, reducer, toggleState, resolver, onEvent, analytics,
)
