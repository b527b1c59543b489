package unnamed;

public final class ToggleResolver implements EventMapper3 {
    @Override
    public Event2 map(UiAction action, EventPayload2 previousPayload, EventPayload2 nextPayload) {
        // The casts throw ClassCastException if the action or payloads are of other types.
        return resolve((PageLoadState) action, (ToggleState) previousPayload, (ToggleState) nextPayload);
    }

    public PageAction resolve(PageLoadState pageLoadState, ToggleState toggleState, ToggleState toggleState2) {
        if (!ObjectEquality.areEqual(pageLoadState, PageLoadState.Idle.INSTANCE)) {
            return null;
        }
        // Only an idle load is handled. A previous back stack of size 1 gives NoOp; a stack that
        // shrinks, say from 3 to 2, refreshes the next top; every other case gives null.
        if (toggleState.getBackStack().getSize() == 1) {
            return PageAction.NoOp.INSTANCE;
        }
        if (toggleState.getBackStack().getSize() > toggleState2.getBackStack().getSize()) {
            return new PageAction.RefreshPage(toggleState2.getBackStack().getTop());
        }
        return null;
    }
}
