/*
 * Turns playback events into media analytics. onPlaybackEvent dispatches each event and keeps one
 * MediaSessionState per media id in the sessions map. It logs media_start and media_stop through
 * the VisionAnalytics singleton, and progress updates move the stored position and detect
 * completion or a restart. Other methods log view, custom and swid events, initialize the SDK from
 * an identity, and turn consent status into collection on or off.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AnalyticsTracker2 {
    /**
     * Keyed by media id; this class replaces entries but never removes them, so a Stop leaves its
     * session in place.
     */
    public final HashMap sessions = new HashMap();

    /**
     * Each start replaces any earlier session for the same media id with a fresh one at position
     * 0, not completed, and then logs media_start.
     */
    public final void onMediaStart(PlaybackEvent.Start event) {
        MediaSessionState mediaSessionState = new MediaSessionState(event.getMediaId(),
                event.getName(),
                event.getContentLength(),
                event.getStartType(),
                event.getVideoType(), 0.0F,
                false);
        this.sessions.put(event.getMediaId(), mediaSessionState);
        this.sendMediaEvent("media_start", mediaSessionState);
    }

    /**
     * Copies the session with the new play-head position; when the total duration is 0 or less,
     * nothing is stored or sent, so the update is dropped.
     */
    public final void onMediaProgress(PlaybackEvent.UpdatePlayHead event, MediaSessionState session) {
        MediaSessionState newSession = session.copy(session.getContentId(), session.getContentName(), session.getTotalDuration(), session.getStartType(), session.getVideoType(), event.getPosition(), session.isCompleted());
        if (session.getTotalDuration() > 0.0F) {
            // With a total of 120, a completed session that reports position 0.5 counts as a
            // restart.
            if (session.isCompleted() && event.getPosition() < 1.0F) {
                // playback started over: reset the position and the completed flag
                newSession = newSession.copy(newSession.getContentId(), newSession.getContentName(), newSession.getTotalDuration(), newSession.getStartType(), newSession.getVideoType(), 0.0F, false);
                this.sessions.put(event.getMediaId(), newSession);
                this.sendMediaEvent("media_start", newSession);
            } else if (!session.isCompleted() && event.getPosition() >= session.getTotalDuration() - 1.0F) {
                this.sendMediaEvent("media_stop", newSession);
                this.sessions.put(event.getMediaId(), newSession.copy(newSession.getContentId(), newSession.getContentName(), newSession.getTotalDuration(), newSession.getStartType(), newSession.getVideoType(), newSession.getMediaPosition(), true));
            } else {
                this.sessions.put(event.getMediaId(), newSession);
            }
        }
    }

    public final void sendMediaEvent(String event, MediaSessionState session) {
        MediaEventBuilder mediaEvent = (new MediaEventBuilder()).eventName(event).startType(session.getStartType()).videoType(session.getVideoType()).totalDuration(session.getTotalDuration()).contentId(session.getContentId()).contentName(session.getContentName()).mediaPosition(session.getMediaPosition());
        VisionAnalytics.Companion.getInstance().logEvent(mediaEvent);
    }

    public final void sendPlayerEvent(IdentityConfig2 identity) {
        // Collection starts enabled only for OPT_IN consent, and the identity's swid goes in as
        // the initial user info.
        VisionAnalytics.Companion.initialize(identity.getApplication(), AppGlobals.INSTANCE.getBaseUrl(), identity.getClientId(), identity.getEnvironment(), !this.isOptedOut(identity.getConsentStatus()), true, null, 0,
                null, null,
                buildSwidEvent(identity.getSwid(), identity.isKidsProfile()),
                new FlagSet(),
                true,
                false,
                true,
                false,
                null,
                false, null);
    }

    public final boolean isOptedOut(ConsentStatus consentStatus) {
        // Any status other than OPT_IN, null included, counts as opted out.
        return consentStatus != ConsentStatus.OPT_IN;
    }

    public final UserInfo2 buildSwidEvent(String swid, boolean isKidsProfile) {
        UserInfo2 userInfo = new UserInfo2();
        userInfo.addGuestWithFlag(swid, "swid", isKidsProfile);
        return userInfo;
    }

    public final String toStateName(RecordProperty.Type type) {
        String stateName;
        // Only SEEN has a name; any other type goes to Unreachable.fail and yields null if that
        // call returns, while a null type throws NullPointerException at the switch.
        switch (type) {
            case SEEN:
                stateName = "Seen";
                break;
            default:
                Unreachable.fail();
                stateName = null;
        }

        return stateName;
    }

    public void sendViewEvent(RecordProperty item) {
        ContentEventBuilder event = (new ContentEventBuilder())
                .event(this.toStateName(item.getType()))
                .presentationType(item.getPresentationType())
                .contentId(item.getContentId())
                .contentTitle(item.getContentTitle());
        VisionAnalytics.Companion.getInstance().logEvent(event);
    }

    public void trackEvent(String event, Map attributes) {
        PropertyBag propertyBag = (new PropertyBag()).eventName(event);
        Iterator iterator = attributes.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Keys and values are cast to String, so a map holding other types throws
            // ClassCastException mid-loop, before anything is logged.
            propertyBag.property((String)entry.getKey(), (String)entry.getValue());
        }

        VisionAnalytics.Companion.getInstance().logEvent(propertyBag);
    }

    public void trackSwid(String swid, boolean isKidsProfile) {
        VisionAnalytics.Companion.getInstance().logEvent(buildSwidEvent(swid, isKidsProfile));
    }

    /** The SDK collects unless opted out, as at its start. */
    public void setOptOut(ConsentStatus consentStatus) {
        VisionAnalytics.Companion.getInstance().updatePrivacy(!isOptedOut(consentStatus));
    }

    public synchronized void onPlaybackEvent(PlaybackEvent event) {
        // Looked up before dispatch: progress and stop for an unknown media id are ignored, while
        // a start does not need a session.
        MediaSessionState session = (MediaSessionState)this.sessions.get(event.getMediaId());
        if (event instanceof PlaybackEvent.Start) {
            this.onMediaStart((PlaybackEvent.Start)event);
        } else if (event instanceof PlaybackEvent.UpdatePlayHead) {
            if (session != null) {
                this.onMediaProgress((PlaybackEvent.UpdatePlayHead)event, session);
            }
        } else if (event instanceof PlaybackEvent.Stop) {
            if (session != null) {
                // Logs the last stored state but leaves the entry and its completed flag
                // unchanged.
                this.sendMediaEvent("media_stop", session);
            }
        } else {
            // Any other PlaybackEvent subtype is rejected.
            throw new UnhandledPlaybackEventException();
        }
    }
}
