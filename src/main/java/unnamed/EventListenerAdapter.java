/*
 * Turns sort events into app actions and passes them to the stored callback. Clearing the sort
 * becomes a clear action, applying a sort carries its option into an apply action, and every other
 * event is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventListenerAdapter implements EventListener4 {
  public final Function1 handler;

  public EventListenerAdapter(Function1 function1) {
      handler = function1;
  }

  @Override
  public void onEvent(Event2 event) {
      Object action;
      if (ObjectEquality.areEqual(event, SortAction.ClearSortOption.INSTANCE)) {
          action = AppActions.ClearSort.INSTANCE;
      } else if (!(event instanceof SortAction.ApplySortOption)) {
          return;
      } else {
          action =  new AppActions.ApplySort(((SortAction.ApplySortOption) event).getSortOption());
      }
      handler.invoke(action);
  }
}
