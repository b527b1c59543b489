/*
 * Holds four module UI values (options, settings, section colors and search bar colors), each in
 * its own Compose snapshot state so that readers recompose when a value changes. The getters and
 * setters read and write those states. copy and copyDefaults build a new holder with fresh states,
 * while updateFrom pushes another holder's values into this holder's existing states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ModuleUiState {

    public final MutableState options;
    public final MutableState settings;
    public final MutableState selection;
    public final MutableState dataSource;

    public ModuleUiState(
        ModuleOptions options,
        ModuleSettings settings,
        SectionsColorScheme selection,
        SearchBarColorScheme dataSource
    ) {
        options.getClass();
        settings.getClass();
        selection.getClass();
        dataSource.getClass();
        // With structural equality, setting a value equal to the current one does not count as a
        // change, so nothing recomposes.
        this.options = SnapshotStateKt.mutableStateOf(options, SnapshotStateKt.structuralEqualityPolicy());
        this.settings = SnapshotStateKt.mutableStateOf(settings, SnapshotStateKt.structuralEqualityPolicy());
        this.selection = SnapshotStateKt.mutableStateOf(selection, SnapshotStateKt.structuralEqualityPolicy());
        this.dataSource = SnapshotStateKt.mutableStateOf(dataSource, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static ModuleUiState copyDefaults(
        ModuleUiState state,
        ModuleOptions options,
        ModuleSettings settings,
        SectionsColorScheme selection,
        SearchBarColorScheme dataSource,
        int mask,
        Object marker
    ) {
        // A set mask bit keeps the state's current value and a clear bit takes the argument; for
        // example, mask 5 keeps options and selection and takes settings and dataSource from the
        // arguments.
        return state.copy(
            (mask & 1) != 0 ? state.getOptions() : options,
            (mask & 2) != 0 ? state.getSettings() : settings,
            (mask & 4) != 0 ? state.getSelection() : selection,
            (mask & 8) != 0 ? state.getDataSource() : dataSource
        );
    }

    public final ModuleUiState copy(
        ModuleOptions options,
        ModuleSettings settings,
        SectionsColorScheme selection,
        SearchBarColorScheme dataSource
    ) {
        options.getClass();
        settings.getClass();
        selection.getClass();
        dataSource.getClass();
        // The copy gets new state objects, so later writes to it are not seen by readers of the
        // original.
        return new ModuleUiState(options, settings, selection, dataSource);
    }

    public final ModuleOptions getOptions() {
        return (ModuleOptions) options.getValue();
    }

    public final SearchBarColorScheme getDataSource() {
        return (SearchBarColorScheme) dataSource.getValue();
    }

    public final ModuleSettings getSettings() {
        return (ModuleSettings) settings.getValue();
    }

    public final SectionsColorScheme getSelection() {
        return (SectionsColorScheme) selection.getValue();
    }

    public final void setOptions(ModuleOptions options) {
        options.getClass();
        this.options.setValue(options);
    }

    public final void setDataSource(SearchBarColorScheme dataSource) {
        dataSource.getClass();
        this.dataSource.setValue(dataSource);
    }

    public final void setSettings(ModuleSettings settings) {
        settings.getClass();
        this.settings.setValue(settings);
    }

    public final void setSelection(SectionsColorScheme selection) {
        selection.getClass();
        this.selection.setValue(selection);
    }

    public final void updateFrom(ModuleUiState state) {
        state.getClass();
        // Values are written into this instance's existing states rather than replacing them, so
        // anything observing this holder sees the new values, one after another in this order.
        setOptions(state.getOptions());
        setSettings(state.getSettings());
        setSelection(state.getSelection());
        setDataSource(state.getDataSource());
    }
}
