package unnamed;

/**
 * Load callbacks for a result sink, an error event, or completion.
 */
public interface LoadListener {
    void onComplete();

    void onError(PlayerEvent2 event);

    void onResult(EventSink4 sink);
}
