/*
 * Turns ad request callbacks into a single delivery to a CallbackSink. onResult, onError and
 * onCode share the completed flag, so only the first of them to arrive forwards anything and later
 * ones return at once. Every outcome goes through sendResult, which wraps it with a status read
 * from the config registry. All methods synchronize on the adapter, so the flag check and the
 * delivery happen as one step across threads.
 */
package unnamed;

public final class AdCallbackAdapter implements AdEventListener {
    public final ConfigHolder3 requestInfo;
    public final CallbackSink listener;
    public final ErrorMessages errorMessages;
    public boolean completed;

    public AdCallbackAdapter(ErrorMessages errorMessages, ConfigHolder3 requestInfo, CallbackSink callbackSink) {
        this.requestInfo = requestInfo;
        this.listener = callbackSink;
        this.errorMessages = errorMessages;
        this.completed = false;
    }

    @Override
    public final synchronized void onResult(ItemConfig responseInfo) {
        if (this.completed) {
            return;
        }
        this.completed = true;
        sendResult(responseInfo);
    }

    @Override
    public final synchronized void onError(int errorCode, String message) {
        if (this.completed) {
            return;
        }
        this.completed = true;
        // A null message falls back to text derived from the request source and the code, which is
        // what onCode always uses.
        String errorMessage = message == null ? ErrorMessages.describe(this.requestInfo.source, errorCode) : message;
        ItemConfig responseInfo = new ItemConfig(errorCode, errorMessage, "undefined", null, null);
        sendResult(responseInfo);
    }

    public final synchronized void sendResult(ItemConfig responseInfo) {
        ConfigKey key = ConfigKeys.ALTERNATE_RESULT_STATUS;
        Boolean bool = (Boolean) ConfigRegistry.getInstance().get(key);
        int status;
        // The registry flag picks status 3 when true and 1 otherwise. sendResult itself does not
        // check completed, so calling it directly always delivers.
        if (true == bool.booleanValue()) {
            status = 3;
        } else {
            status = 1;
        }
        ConfigHolder4 configHolder4 = new ConfigHolder4(status, responseInfo);
        this.listener.deliver(configHolder4);
    }

    @Override
    public final synchronized void onCode(int errorCode) {
        if (this.completed) {
            return;
        }
        this.completed = true;
        String error = ErrorMessages.describe(this.requestInfo.source, errorCode);
        ItemConfig responseInfo = new ItemConfig(errorCode, error, "undefined", null, null);
        sendResult(responseInfo);
    }

    @Override
    public final synchronized void onComplete() {
        this.listener.finish(null);
    }
}
