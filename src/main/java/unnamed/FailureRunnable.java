/*
 * Runnable that reports one load failure to a MediaEventListener, with the load info, data,
 * IOException and retry flag given at construction.
 */
package unnamed;

import java.io.IOException;

public final class FailureRunnable implements Runnable {
    public final LoadEventDispatcher notifier;
    public final MediaEventListener session;
    public final LoadInfo request;
    public final LoadData response;
    public final IOException exception;
    public final boolean retryable;

    public FailureRunnable(LoadEventDispatcher notifier, MediaEventListener session, LoadInfo request, LoadData response, IOException exception, boolean retryable) {
        this.notifier = notifier;
        this.session = session;
        this.request = request;
        this.response = response;
        this.exception = exception;
        this.retryable = retryable;
    }

    @Override
    public final void run() {
        // The media format is read from the dispatcher when the runnable runs, not when it is
        // built. The first argument is always 0.
        MediaFormat2 mediaFormat = this.notifier.mediaFormat;
        LoadInfo request = this.request;
        LoadData response = this.response;
        IOException exception = this.exception;
        this.session.onLoadError(0, mediaFormat, request, response, exception, this.retryable);
    }
}
