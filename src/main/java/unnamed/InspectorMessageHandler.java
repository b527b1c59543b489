/*
 * Passes an extras string from an incoming map to the inspector manager, together with an expiry.
 * Nothing happens when the map is null or has no extras, and a missing or non-numeric expires
 * leaves the expiry at Long.MAX_VALUE.
 */
package unnamed;

import java.util.Map;

public final class InspectorMessageHandler implements MapConsumer {
    public final InspectorManager inspectorManager;

    public InspectorMessageHandler(InspectorManager inspectorManager) {
        NullChecks.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
        this.inspectorManager = inspectorManager;
    }

    @Override
    public final void accept(Object obj, Map map) {
        if (map != null) {
            if (map.containsKey("extras")) {
                long expires = Long.MAX_VALUE;
                if (map.containsKey("expires")) {
                    try {
                        // The cast expects a String value; a number that fails to parse is
                        // ignored, and the default expiry stays.
                        expires = Long.parseLong((String) map.get("expires"));
                    } catch (NumberFormatException unused) {
                    }
                }
                this.inspectorManager.updateExtras((String) map.get("extras"), expires);
            }
        }
    }
}
