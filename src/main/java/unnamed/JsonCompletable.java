package unnamed;

import io.reactivex.CompletableEmitter;

import org.json.JSONException;

/**
 * A block that signals through the given {@link CompletableEmitter} and may throw a {@link JSONException}.
 */
public interface JsonCompletable {

    /**
     * Implementations may throw JSONException directly instead of signalling through the emitter.
     */
    void subscribe(CompletableEmitter e) throws JSONException;
}
