/*
 * Background task that serialises its JSON payload to a string. On completion it publishes that
 * string to every registered session whose ID is in its ID set, then lets the base class deliver
 * the result.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class NotifyTask extends JsonEventBase {
    public NotifyTask(PublishTaskQueue.Listener callback, HashSet hashSet, JSONObject jSONObject, long j) {
        super(callback, hashSet, jSONObject, j);
    }

    @Override
    public void deliverResult(String str) {
        notifyObservers(str);
        super.deliverResult(str);
    }

    @Override
    public String doInBackground(Object... objArr) {
        return this.json.toString();
    }

    public final void notifyObservers(String str) {
        ListenerRegistry2 adapterToSendTo = ListenerRegistry2.getInstance();
        // With no registry instance, publishing is skipped but the base delivery still runs.
        if (adapterToSendTo != null) {
            for (AdSessionEntry entry : (Collection<AdSessionEntry>) adapterToSendTo.getListeners()) {
                if (this.ids.contains(entry.getSessionId())) {
                    // Each matching session receives the task's stored timestamp, not the time of
                    // publishing.
                    entry.getEventPublisher().publish(str, this.timestamp);
                }
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        deliverResult((String) obj);
    }
}
