package unnamed;

public final class LoggerAdapter implements Logger12 {
    @Override
    public void logThrowable(Throwable th) {
        // Each getClass call works as a null check and throws NullPointerException before anything
        // reaches the log tree.
        th.getClass();
        LogRouter.tree.reportThrowable(th);
    }

    @Override
    public void logMessage(String str) {
        str.getClass();
        LogRouter.tree.reportMessage(str);
    }

    @Override
    public void logThrowableWithMessage(Throwable th, String str) {
        th.getClass();
        str.getClass();
        LogRouter.tree.reportThrowableWithMessage(th, str);
    }
}
