/*
 * Reports creation of a media session by dispatching one event through the injected RuleContext.
 * The event data holds the app's session id and the media service's session id.
 */
package unnamed;

import com.adobe.marketing.mobile.Event;

import java.util.HashMap;
import java.util.Map;

public class MediaSessionTracker2 {

    public final RuleContext eventDispatcher;

    public MediaSessionTracker2(final RuleContext eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void trackSessionCreated(final String appSessionId, final String adobeSessionId) {
        // A fresh map per call, so no data is shared between events; null ids are stored as given.
        final Map<String, Object> data = new HashMap<>();
        data.put("sessionid", appSessionId);
        data.put("mediaservice.sessionid", adobeSessionId);
        Event event = new Event.Builder(
                "Media::SessionCreated",
                "com.adobe.eventType.media",
                "com.adobe.eventsource.media.sessioncreated")
                .setEventData(data).build();
        this.eventDispatcher.dispatch(event);
    }

}
