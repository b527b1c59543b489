/*
 * Turns view-option events into section states for the stored callback. The no-option event gives
 * SectionState.None, and an apply event gives an Applied state carrying its view option. Any other
 * event is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements EventListener4 {
    public final Function1 callback;

    public ActionDispatcher2(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(Event2 type) {
        if (ObjectEquality.areEqual(type, ViewOptionAction.NoViewOption.INSTANCE)) {
            this.callback.invoke(SectionState.None.INSTANCE);
        } else if (type instanceof ViewOptionAction.ApplyViewOption) {
            this.callback.invoke(new SectionState.Applied(((ViewOptionAction.ApplyViewOption) type).getViewOption()));
        }
    }
}
