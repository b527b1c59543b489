/*
 * Listener that forwards a Result3's value to the BundleSink when the result is successful,
 * canceled or complete, and returns true in those cases; onException always returns false.
 */
package unnamed;

public class ResultHandler implements ErrorListener2 {
    public final BundleSink sink;

    public ResultHandler(BundleSink sink) {
        this.sink = sink;
    }

    @Override
    public boolean onException(Exception exc) {
        return false;
    }

    @Override
    public boolean onResult(Result3 result) {
        // The checks run in the order successful, canceled, complete, and all three forward the
        // same way; only a result that is none of these returns false without touching the sink.
        if (result.isSuccessful()) {
            this.sink.accept(result.getResult());
        } else if (result.isCanceled()) {
            this.sink.accept(result.getResult());
        } else if (result.isComplete()) {
            this.sink.accept(result.getResult());
        } else {
            return false;
        }
        return true;
    }
}
