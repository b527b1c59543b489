/*
 * Translates screen events into screen effects. NavigateToEntity carries its card action into a
 * navigation effect, Refresh maps to the Refresh effect, and any other event yields null. Both
 * playback states are ignored.
 */
package unnamed;

public final class PlaybackActionHandler
implements EventMapper3 {
    @Override
    public Event2 map(UiAction uiAction, EventPayload2 eventPayload2, EventPayload2 eventPayload22) {
        // The casts are unchecked, so arguments of other types throw ClassCastException.
        return this.process((ScreenEvent)uiAction, (PlaybackState)eventPayload2, (PlaybackState)eventPayload22);
    }

    public Event2 process(ScreenEvent screenEvent, PlaybackState old, PlaybackState state) {
        if (screenEvent instanceof ScreenEvent.NavigateToEntity) {
            return new ScreenEffect.NavigateToEntity(((ScreenEvent.NavigateToEntity)screenEvent).getCardAction());
        }
        if (RuntimeChecks.areEqual(screenEvent, ScreenEvent.Refresh.instance)) {
            return ScreenEffect.Refresh.instance;
        }
        return null;
    }

}
