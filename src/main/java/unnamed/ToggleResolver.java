package unnamed;

public final class ToggleResolver implements EventMapper3 {
    @Override
    public Event2 reduce(UiAction action, EventPayload2 previousPayload, EventPayload2 nextPayload) {
        return resolve((PageLoadState) action, (ToggleState) previousPayload, (ToggleState) nextPayload);
    }

    public PageAction resolve(PageLoadState pageLoadState, ToggleState toggleState, ToggleState toggleState2) {
        if (!Objects8.areEqual(pageLoadState, PageLoadState.Idle.INSTANCE)) {
            return null;
        }
        if (toggleState.getStack().getDepth() == 1) {
            return PageAction.NoOp.INSTANCE;
        }
        if (toggleState.getStack().getDepth() > toggleState2.getStack().getDepth()) {
            return new PageAction.RefreshPage((String) toggleState2.getStack().getTop());
        }
        return null;
    }
}
