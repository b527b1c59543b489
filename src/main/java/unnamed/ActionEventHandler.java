/*
 * Listens for events and, when one is a ResultState.Success, looks up its value's URI in the
 * handler chain and runs the action it finds. URIs with no action resolve to null and are ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionEventHandler implements EventListener4 {
    public final UriHandlerChain actionHandlers;

    public ActionEventHandler(UriHandlerChain actionHandlers) {
        actionHandlers.getClass();
        this.actionHandlers = actionHandlers;
    }

    @Override
    public void onEvent(Event2 event) {
        event.getClass();
        if(event instanceof ResultState.Success) {
            Function0 action = this.actionHandlers.resolve(((ResultState.Success)event).getValue().getUri());
            if(action != null) {
                action.invoke();
            }
        }
    }
}
