package unnamed;

/**
 * Background step that clears the payload's JSON and returns no result string.
 */
public class BackgroundTask extends JsonAsyncTask {
    public BackgroundTask(JsonAsyncTask.JsonPayload context) {
        super(context);
    }

    @Override
    public String doInBackground(Object... args) {
        this.payload.setJson(null);
        return null;
    }
}
