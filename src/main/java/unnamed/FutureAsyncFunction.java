/*
 * Chains an asynchronous step. applyFunction runs the FutureProcessor on the input and returns its
 * future, and setResult installs that future through setFuture.
 */
package unnamed;

import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public final class FutureAsyncFunction extends AsyncFunctionBase {
    public FutureAsyncFunction(ListenableFuture listenableFuture, FutureProcessor futureProcessor) {
        super(listenableFuture, futureProcessor);
    }

    @Override
    public Object applyFunction(Object input, Object input2) throws RemoteException, IOException, JSONException, ProcessingException, ParseFailureException, BaseItem, AdShowException {
        FutureProcessor futureProcessor = (FutureProcessor) input;
        ListenableFuture listenableFutureApply = futureProcessor.process(input2);
        // input holds the processor and input2 the value it is applied to. The future the
        // processor returns is checked for null before being returned.
        FutureChecks.checkNotNull(listenableFutureApply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", futureProcessor);
        return listenableFutureApply;
    }

    @Override
    public void setResult(Object result) {
        setFuture((ListenableFuture) result);
    }
}
