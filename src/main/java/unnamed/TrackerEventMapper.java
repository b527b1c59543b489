/*
 * Maps feed events to feed actions. map casts its generic arguments and delegates to mapEvent,
 * which picks a FeedAction by the event's subtype. Navigation targets are resolved through the
 * EventContext against the old state. Component-update results go to mapMediaEvent, which may
 * yield an unsubscribe action. Unmatched events and failed lookups give null.
 */
package unnamed;

public final class TrackerEventMapper implements EventMapper3 {
    public final EventContext eventContext;

    public TrackerEventMapper(EventContext eventContext) {
        // A null context is rejected at construction.
        eventContext.getClass();
        this.eventContext = eventContext;
    }

    /**
     * Walks a chain of checked casts: the update must be a RemoveUpdate, the status Loaded and its
     * track a MediaTrack.Track, and the resolved lead must carry a subscription. Any miss leaves
     * null; a non-remove update, for example, returns null at once.
     */
    public final FeedAction mapMediaEvent(FeedEvent.ComponentUpdateResult update, ComponentFeedState state) {
        ComponentUpdate.RemoveUpdate removeUpdate = (ComponentUpdate.RemoveUpdate) CastUtil.cast((Object) update.getUpdate(), ClassRefs.of(ComponentUpdate.RemoveUpdate.class));
        FeedAction result = null;
        if (removeUpdate != null) {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) CastUtil.cast((Object) state.getStatus(), ClassRefs.of(ComponentFeedState.Status.Loaded.class));
            MediaTrack.Track track = (MediaTrack.Track) CastUtil.cast((Object) (loaded != null ? loaded.getTrack() : null), ClassRefs.of(MediaTrack.Track.class));
            if (track != null) {
                // The lead is found from the track's source and the removed component's id.
                FeedLead leadFor = TrackResolver.resolve(track.getSource(), removeUpdate.getId());
                if (leadFor != null) {
                    ComponentSubscription subscription = leadFor.detail().getSubscription();
                    if (subscription != null) {
                        result = new FeedAction.UnsubscribeFromComponentUpdates(subscription);
                    }
                }
            }
        }
        return result;
    }

    @Override // unnamed.EventMapper3
    public Event2 map(UiAction action, EventPayload2 payload, EventPayload2 payload2) {
        // The casts throw ClassCastException if given other types.
        return mapEvent((FeedEvent) action, (ComponentFeedState) payload, (ComponentFeedState) payload2);
    }

    public FeedAction mapEvent(FeedEvent event, ComponentFeedState state, ComponentFeedState oldState) {
        event.getClass();
        state.getClass();
        oldState.getClass();
        if (event instanceof FeedEvent.Navigate) {
            // Navigate and NavigateUri resolve against oldState, the state before the event, and
            // carry it into the action. FeedLoaded instead reads the new state.
            return new FeedAction.Navigate(this.eventContext.resolveAction(((FeedEvent.Navigate) event).getCardAction(), oldState), oldState);
        }
        if (event instanceof FeedEvent.NavigateUri) {
            return new FeedAction.NavigateUri(this.eventContext.resolveUri(((FeedEvent.NavigateUri) event).getUri(), oldState), oldState);
        }
        if (event instanceof FeedEvent.Share) {
            return new FeedAction.Share(((FeedEvent.Share) event).getShare(), ((FeedEvent.Share) event).getContentReference());
        }
        if (event instanceof FeedEvent.FeedLoaded) {
            // The flag tells whether the new state's status is already Loaded.
            return new FeedAction.FeedLoaded(((FeedEvent.FeedLoaded) event).getComponents(), state.getStatus() instanceof ComponentFeedState.Status.Loaded);
        }
        if (event instanceof FeedEvent.ComponentUpdateResult) {
            return mapMediaEvent((FeedEvent.ComponentUpdateResult) event, state);
        }
        if (event instanceof FeedEvent.AppendPage) {
            return new FeedAction.AppendPage(((FeedEvent.AppendPage) event).getData());
        }
        // Events of any other subtype produce no action.
        return null;
    }
}
