/*
 * Event listener that calls finish on its ActivityHelper when it receives the exit navigation
 * event and ignores every other event.
 */
package unnamed;

public final class TriggerListener
implements EventListener4 {
    public final ActivityHelper listener;

    public TriggerListener(ActivityHelper activityFinisher) {
        this.listener = activityFinisher;
    }

    @Override
    public void onEvent(Event2 event) {
        if (ObjectEquality.areEqual(event, NavigationEvent.Exit.INSTANCE)) {
            this.listener.finish();
        }
    }
}
