/*
 * Closes a resource at the end of a try block. A close error becomes suppressed under an earlier
 * failure, or propagates if there was none, and a null resource is ignored.
 */
package unnamed;

public abstract class CloseableUtils {
    public static final void closeQuietly(AutoCloseable closeable, Throwable cause) {
        if (closeable != null) {
            if (cause == null) {
                AutoCloseables.close(closeable);
            } else {
                try {
                    AutoCloseables.close(closeable);
                } catch (Throwable throwable) {
                    ExceptionUtils.addSuppressed(cause, throwable);
                }
            }
        }
    }
}
