package unnamed;

public final class EventStateReducer implements Reducer<WeatherLocationViewState, WeatherLocationEvent> {
    @Override
    public WeatherLocationViewState reduce(WeatherLocationViewState state, WeatherLocationEvent event) {
        WeatherLocationViewState weatherLocationViewState = state;
        WeatherLocationEvent weatherLocationEvent = event;
        if (weatherLocationEvent instanceof WeatherLocationEvent.Initialize) {
            WeatherLocationEvent.Initialize initialize = (WeatherLocationEvent.Initialize) weatherLocationEvent;
            return new WeatherLocationViewState(null, initialize.getLocation(), null, null, false, 29, null);
        } else if (weatherLocationEvent instanceof WeatherLocationEvent.LocationUpdate) {
            return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, null, ((WeatherLocationEvent.LocationUpdate) weatherLocationEvent).getLocation(), null, PermissionDialogState.HIDDEN, false, 21, null);
        } else {
            if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Start.INSTANCE)) {
                return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, null, null, null, PermissionDialogState.VISIBLE, false, 23, null);
            } else if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Retry.INSTANCE)) {
                return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, null, null, null, PermissionDialogState.HIDDEN, false, 23, null);
            } else {
                if (ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Stop.INSTANCE) || ObjectEquality.areEqual(weatherLocationEvent, WeatherLocationEvent.Dismiss.INSTANCE)) {
                    return weatherLocationViewState;
                }
                if (weatherLocationEvent instanceof WeatherLocationEvent.LocationFetched) {
                    return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, ((WeatherLocationEvent.LocationFetched) weatherLocationEvent).getLocations(), null, null, null, false, 14, null);
                } else if (weatherLocationEvent instanceof WeatherLocationEvent.Reset) {
                    return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, null, null, null, null, false, 15, null);
                } else {
                    if (weatherLocationEvent instanceof WeatherLocationEvent.Clear) {
                        return weatherLocationViewState;
                    }
                    if (weatherLocationEvent instanceof WeatherLocationEvent.QueryUpdated) {
                        return WeatherLocationViewState.copyDefaults$default(weatherLocationViewState, null, null, ((WeatherLocationEvent.QueryUpdated) weatherLocationEvent).getQuery(), null, true, 11, null);
                    }
                    Unreachable.fail();
                    return null;
                }
            }
        }
    }
}
