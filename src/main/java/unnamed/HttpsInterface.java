/*
 * Sends HTTPS requests on a single background thread. open first checks that the path parses as a
 * URL with the https scheme, and reports a failure through the optional callback otherwise. A
 * valid request is wrapped in an HttpRequestTask and queued; release stops the queue.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpsInterface implements StreamSink {
    /**
     * One worker thread means submitted requests run one at a time, in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ConvivaAndroidHttpsInterface"));

    @Override
    public void open(final String urlPrefix, final String path, final String method, final String contentType, final int totalTimeoutMs, final ResultCallback6 callback) {
        try {
            // Only path is validated; urlPrefix is passed on to the task unchecked.
            URL url = new URL(path);
            if (!url.getProtocol().equals("https")) {
                if (callback != null) {
                    callback.onResult(false, "plaintext connections not allowed");
                }
                // Rejected requests return before any task is created, and a null callback simply
                // gets no report.
                return;
            }
        } catch (MalformedURLException e) {
            if (callback != null) {
                callback.onResult(false, e.toString());
            }
            return;
        }

        final HttpRequestTask requestTask = new HttpRequestTask();
        requestTask.configure(urlPrefix, path, method, contentType, totalTimeoutMs, callback);
        executor.submit(requestTask);
    }

    @Override
    public void release() {
        // shutdown lets queued tasks finish, but a later open will have its submit rejected with
        // RejectedExecutionException.
        executor.shutdown();
    }
}
