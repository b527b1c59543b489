/*
 * Background task that serializes per-module JSON data and, once the task finishes, publishes the
 * string to every registered session whose module id is in the task's set, then hands the result
 * to the base class.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class ModuleUpdateTask extends BaseTask {

    public ModuleUpdateTask(JsonAsyncTask.JsonPayload params, HashSet moduleIds,
            JSONObject dataByModuleId, long reportAction) {
        super(params, moduleIds, dataByModuleId, reportAction);
    }

    /**
     * Listeners are notified before the base class handles the result.
     */
    @Override
    public void publishResult(String result) {
        notifyListeners(result);
        super.publishResult(result);
    }

    @Override
    public String doInBackground(Object... params) {
        // The call arguments are ignored; the result is the JSON text of the data given to the
        // constructor.
        return dataByModuleId.toString();
    }

    /**
     * Nothing is published when the registry has no instance.
     */
    public final void notifyListeners(String result) {
        ExperimentRegistry experimentRegistry = ExperimentRegistry.getInstance();
        if (experimentRegistry == null) {
            return;
        }
        for (AdSession3 listener : (Collection<AdSession3>) experimentRegistry.getSessions()) {
            // Only sessions whose module id is in the task's set receive the result, together with
            // the stored report action.
            if (moduleIds.contains(listener.getModuleId())) {
                listener.getAgent().publish(result, reportAction);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        publishResult((String) result);
    }
}
