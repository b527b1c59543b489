/*
 * Holds the attempt count read from a retry policy; the options argument is ignored.
 */
package unnamed;

public final class SizeHolder {
    public final int count;

    public SizeHolder(RetryPolicy2 retryPolicy2, SizeHolderOptions sizeHolderOptions) {
        this.count = RetryPolicy2.getAttempts(retryPolicy2);
    }
}
