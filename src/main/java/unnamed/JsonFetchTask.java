/*
 * Builds two JSON objects on the callback registry's executor and returns them as a
 * ListenableFuture of JsonFetchResult. The request JSON comes from the client request's payload
 * and the tag. The extras JSON comes from the same builder.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonFetchTask implements CountedFuture {
    public final CallbackRegistry executor;
    public final JsonPayloadBuilder helper;
    public final ClientRequest request;
    public final String tag;

    public JsonFetchTask(CallbackRegistry callbackRegistry, JsonPayloadBuilder payloadBuilder, ClientRequest clientRequest, String str) {
        this.executor = callbackRegistry;
        this.helper = payloadBuilder;
        this.request = clientRequest;
        this.tag = str;
    }

    @Override
    public final ListenableFuture getFuture() {
        // The payload is read when the task runs, not when getFuture is called, and every
        // getFuture call submits a new task. If either build step throws, the returned future
        // fails.
        Callable callable = () -> {
            ClientRequest clientRequest = this.request;
            JsonPayloadBuilder payloadBuilder = this.helper;
            JSONObject requestJson = payloadBuilder.build(clientRequest.payload, this.tag);
            JSONObject extrasJson = payloadBuilder.buildExtras();
            return new JsonFetchResult(requestJson, extrasJson);
        };
        return this.executor.submit(callable);
    }

    @Override
    public final int getCount() {
        // Returns the constant 17 for every instance, whatever the request or tag.
        return 17;
    }
}
