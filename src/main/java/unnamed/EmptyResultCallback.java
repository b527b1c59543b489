/*
 * A result callback that casts its result to ResultValue and keeps nothing.
 */
package unnamed;

public final class EmptyResultCallback implements TaskHandle {
    @Override // unnamed.TaskHandle
    public final void onResult(Object result) {
        ResultValue value = (ResultValue) result;
    }
}
