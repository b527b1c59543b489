package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionEventHandler implements EventListener4 {
    public final UriHandlerChain actionHandlers;

    public ActionEventHandler(UriHandlerChain actionHandlers) {
        actionHandlers.getClass();
        this.actionHandlers = actionHandlers;
    }

    @Override
    public void handle(Event2 event) {
        event.getClass();
        if(event instanceof UriEvents.Navigate) {
            Function0 action = this.actionHandlers.resolve(((UriEvents.Navigate)event).getPayload().getUri());
            if(action != null) {
                action.invoke();
            }
        }
    }
}
