package unnamed

/**
 * The settings host's reducer (`SettingsModule.provideDeviceCharacteristics`): a page opened goes on
 * top of the back stack; back ([PageLoadState.Idle]) takes the top page off, so back on the last
 * one empties it and the host closes (`SettingsHostNavigator`, `ToggleResolver`).
 */
internal class DeviceCharacteristics : Reducer<ToggleState, PageLoadState, PageAction> {
    override fun reduce(state: ToggleState, action: PageLoadState): ToggleState = when (action) {
        is PageLoadState.LoadPage -> ToggleState(ToggleEntries(state.backStack.entries + action.pageId))
        PageLoadState.Idle -> ToggleState(ToggleEntries(state.backStack.entries.dropLast(1)))
        else -> state
    }
}
