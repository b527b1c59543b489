/*
 * Adapts a one-argument callback to TextAction: apply checks that the label is non-null but
 * otherwise ignores it, passes source to the callback, and wraps stackCount in an ActionResult.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements TextAction {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        callback.getClass();
        this.callback = callback;
    }

    @Override
    public Object apply(Object source, CharSequence label, int stackCount) {
        label.getClass();
        callback.invoke(source);
        return ActionResult.Companion.of(stackCount);
    }
}
