package unnamed;

public interface Dispatcher2 {

    /** Dispatches the response for the given request. */
    void dispatch(DispatchRequest identifier, Response2 response);

    /** Dispatches the given metadata for the given request. */
    void dispatchWithMetadata(DispatchRequest identifier, DispatchMetadata metadata);

    /**
     * Dispatches the response for the given request together with the given runnable.
     */
    void dispatchWithCallback(DispatchRequest identifier, Response2 response, Runnable handler);

}
