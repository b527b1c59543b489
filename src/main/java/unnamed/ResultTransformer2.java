package unnamed;

public final class ResultTransformer2 implements EventMapper3 {
    public ResultState cachedResult;

    @Override
    public Event2 map(UiAction action, EventPayload2 states, EventPayload2 state) {
        return this.transformState((SearchViewState) action, (LegacySearchViewState) states, (LegacySearchViewState) state);
    }

    /**
     * NavigateTo caches a new Success and returns it. Reset returns the last cached result, or null if
     * none exists yet. Any other action returns null.
     */
    public Event2 transformState(SearchViewState actions, LegacySearchViewState states, LegacySearchViewState state) {
        if (actions instanceof SearchViewState.NavigateTo) {
            return this.cachedResult = new ResultState.Success(((SearchViewState.NavigateTo) actions).getCardAction());
        }
        if (actions instanceof SearchViewState.Reset) {
            return this.cachedResult;
        }
        return null;
    }
}
