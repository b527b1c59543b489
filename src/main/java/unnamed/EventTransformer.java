/*
 * Maps a view state to an event state: Loaded gives Idle, Idle gives Empty2, Failed gives Loading,
 * and anything else, null included, gives null. transform() casts its arguments to the concrete
 * types before delegating, so arguments of other types throw ClassCastException.
 */
package unnamed;

public final class EventTransformer extends Object implements EventMapper3 {
  @Override
  public Event2 transform(UiAction uiMessage, EventPayload2 inputState, EventPayload2 resourceProvider) {
    return getOutputState((ViewState) uiMessage, (EventData) inputState, (EventData) resourceProvider);
  }

  public Event2 getOutputState(ViewState uiMessage, EventData inputState, EventData resourceProvider) {
    if (uiMessage instanceof ViewState.Loaded) {
      return EventState.Idle.INSTANCE;
    }
    
    if (uiMessage instanceof ViewState.Idle) {
      return EventState.Empty2.INSTANCE;
    }
    
    if (uiMessage instanceof ViewState.Failed) {
      return EventState.Loading.INSTANCE;
    }
    
    return null;
  }

}
