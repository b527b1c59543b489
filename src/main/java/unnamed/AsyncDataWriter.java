/*
 * Wraps another writer so that writes run on an executor. write checks the element, then queues
 * the delegate's write through SafeExecutors.executeSafely with the label "Data writing", and
 * failures go to the held handler. write returns before the delegate runs.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AsyncDataWriter implements DataWriter {
    public final DataWriter delegate;
    public final ExecutorService executor;
    public final InternalLogger failureHandler;

    /**
     * Each getClass call rejects a null argument with NullPointerException at construction.
     */
    public AsyncDataWriter(DataWriter delegate, ExecutorService executor, InternalLogger failureHandler) {
        delegate.getClass();
        executor.getClass();
        failureHandler.getClass();

        this.delegate = delegate;
        this.executor = executor;
        this.failureHandler = failureHandler;
    }

    public static void writeDelegate(AsyncDataWriter self, Object element) {
        self.getClass();
        element.getClass();
        DataWriter w = self.delegate;

        w.write(element);
    }

    @Override
    public void write(Object element) {
        element.getClass();

        SafeExecutors.executeSafely(this.executor, "Data writing", this.failureHandler, () -> writeDelegate(this, element));
    }
}
