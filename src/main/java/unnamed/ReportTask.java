/*
 * Reports a JSON state in the background only when it differs from the last reported one. The
 * resulting string goes, with the task's timestamp, to listeners whose session id is in the task's
 * id set, and then to the base class.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class ReportTask extends JsonEventBase {
    public ReportTask(BaseTask.StateProvider stateProvider, HashSet hashSet, JSONObject state, long timestamp) {
        super(stateProvider, hashSet, state, timestamp);
    }

    private void notifyListeners(String responseBody) {
        ListenerRegistry2 registry = ListenerRegistry2.getInstance();
        if (registry != null) {
            for (TrackedSession listener : (Collection<TrackedSession>) registry.getListeners()) {
                if (ids.contains(listener.getSessionId())) {
                    listener.getEventPublisher().publishEvent(responseBody, timestamp);
                }
            }
        }
    }

    @Override
    public void publishResult(String responseBody) {
        // A null or empty result, which is what an unchanged state gives, skips the listeners but
        // still reaches the base class.
        if (!TextUtils.isEmpty(responseBody)) {
            notifyListeners(responseBody);
        }
        super.publishResult(responseBody);
    }

    @Override
    public String doInBackground(Object ... params) {
        // Nothing to report when the state has not changed since the last run
        if (JsonUtils.isEqual(json, stateProvider.getPreviousState())) {
            return null;
        }
        // The state is recorded before the string is returned, so a later identical state is
        // skipped even if publishing this one never completes.
        stateProvider.setPreviousState(json);
        return json.toString();
    }

    @Override
    public void onPostExecute(Object obj) {
        publishResult((String) obj);
    }
}
