package unnamed;

import java.util.concurrent.Future;

/**
 * A cancellable asynchronous {@linkplain
 * Future} computation.
 */
public abstract class BaseFutureTask
        extends BaseTask2
        implements Future {}
