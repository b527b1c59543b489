package unnamed;

public final class ResultTransformer2 implements EventMapper3 {
    public ResultState cachedResult;

    @Override
    public Event2 transform(UiAction action, EventPayload2 states, EventPayload2 state) {
        return this.transformState((StateAction) action, (LegacySearchViewState) states, (LegacySearchViewState) state);
    }

    /**
     * Update caches a new Success and returns it. Reset returns the last cached result, or null if
     * none exists yet. Any other action returns null.
     */
    public Event2 transformState(StateAction actions, LegacySearchViewState states, LegacySearchViewState state) {
        if (actions instanceof StateAction.Update) {
            return this.cachedResult = new ResultState.Success(((StateAction.Update) actions).getValue());
        }
        if (actions instanceof StateAction.Reset) {
            return this.cachedResult;
        }
        return null;
    }
}
