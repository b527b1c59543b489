/*
 * Reacts to navigation events. A log event whose age-gating variant is Blocked, Error or Unknown
 * is forwarded to the Courier as an AgeGatingEvent. An exit with no destination finishes through
 * ActivityHelper, and every other event is ignored.
 */
package unnamed;

import unnamed.AgeGatingViewState.AgeGatingVariant;

public final class SessionEventHandler implements EventListener4 {

    public final ActivityHelper controller;
    public final Courier sink;

    public SessionEventHandler(ActivityHelper activityFinisher, Courier courier) {
        controller = activityFinisher;
        sink = courier;
    }

    @Override
    public void onEvent(Event2 event) {

        AgeGatingVariant variant;
        if (event instanceof NavigationEvent2.LogEvent2) {
            NavigationEvent2.LogEvent2 evt = (NavigationEvent2.LogEvent2) event;
            AgeGatingEvent state = null;
            // Any other variant leaves state null, so nothing is sent.
            if (
                    ((variant = evt.getState()) instanceof AgeGatingVariant.Blocked)
                            || (variant instanceof AgeGatingVariant.Error)
                            || (variant instanceof AgeGatingVariant.Unknown)

            ) {
                state = new AgeGatingEvent(evt.getState());
            }
            if (state != null) {
                sink.send(state);
            }

            return;
        } else if ((event instanceof NavigationEvent2.Exit)
                && ((NavigationEvent2.Exit) event).getToDestination() == null) {
            controller.finish();
            return;
        } else {
            return;
        }

    }

}
