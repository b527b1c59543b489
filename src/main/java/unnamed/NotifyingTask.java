package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * Task that returns its JSON payload as a string from the background step. On delivery it logs
 * that string, with the task timestamp, to each active session whose id is in its key set, and
 * then passes it on to the parent's deliverResult. If the registry is null, nothing is logged, but
 * the result is still delivered.
 */
public final class NotifyingTask extends TimedPayloadBatch {
    public NotifyingTask(PayloadContext ad, HashSet keys, JSONObject payload, long timestamp) {
        super(ad, keys, payload, timestamp);
    }

    @Override
    public final void deliverResult(String response) {
        // Listeners are notified before the parent handles the response.
        notifyListeners(response);
        super.deliverResult(response);
    }

    public final void notifyListeners(String response) {
        ActiveSessionRegistry registry = ActiveSessionRegistry.getInstance();
        if (registry != null) {
            for (FriendlyAdSession session : (Collection<FriendlyAdSession>) registry.getSessions()) {
                if (this.keys.contains(session.getSessionId())) {
                    session.getSession().logEvent(response, this.timestamp);
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        String response = (String) result;
        notifyListeners(response);
        // Calls super.deliverResult directly rather than this class's override, so the listeners
        // notified just above are not notified a second time.
        super.deliverResult(response);
    }
}
