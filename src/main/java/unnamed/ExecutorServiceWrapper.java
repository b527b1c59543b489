/*
 * ExecutorService that can also be closed, plus a factory that builds one from three arguments.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorServiceWrapper extends ExecutorService, AutoCloseable {

    interface ExecutorFactory {
        ExecutorServiceWrapper create(Logger6 logger6, String str, BackpressureConfig backpressureConfig);
    }
}
