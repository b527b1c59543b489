/*
 * Background task base that holds a JSON payload and tells an optional listener when the work
 * finishes. onPostExecute casts the result to String and passes it to deliverResult, which hands
 * the task itself, not the string, to the listener.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonAsyncTask extends AsyncTask {
    public TaskListener listener;
    public final JsonPayload payload;

    public interface JsonPayload {
        JSONObject getJson();

        void setJson(JSONObject json);
    }

    public interface TaskListener {
        void onTaskFinished(JsonAsyncTask task);
    }

    public JsonAsyncTask(JsonPayload payload) {
        this.payload = payload;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void deliverResult(String result) {
        TaskListener taskListener = this.listener;
        // With no listener set the result is dropped without error.
        if (taskListener != null) {
            taskListener.onTaskFinished(this);
        }
    }

    public void executeOn(ThreadPoolExecutor executor) {
        // Runs on the given pool instead of the default executor that execute() uses.
        executeOnExecutor(executor);
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
