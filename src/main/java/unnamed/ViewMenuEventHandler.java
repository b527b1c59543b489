/*
 * A Kotlin function reference that binds a ViewMenuDialogFragment as its receiver, passes each
 * ViewMenuEvent to the fragment's acceptViewMenuEvent method, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewMenuEventHandler extends FunctionReference implements Function1 {
    public ViewMenuEventHandler(Object target) {
        super(1, target, ViewMenuDialogFragment.class, "acceptViewMenuEvent", "acceptViewMenuEvent$view_menu(Lcom/evtetec/viewMenu/data/ViewMenuEvent;)V", 0);
    }

    public final void accept(ViewMenuEvent event) {
        ((ViewMenuDialogFragment) this.receiver).acceptViewMenuEvent(event);
    }

    @Override
    public Object invoke(Object event) {
        // Any argument that is not a ViewMenuEvent makes this cast throw ClassCastException.
        accept((ViewMenuEvent) event);
        return Unit.INSTANCE;
    }
}
