package unnamed;

public final class LoggerAdapter implements Logger12 {
    @Override
    public void logError(Throwable th) {
        // Each getClass call works as a null check and throws NullPointerException before anything
        // reaches the log tree.
        th.getClass();
        LogRouter.rootTree.e(th);
    }

    @Override
    public void log(String str) {
        str.getClass();
        LogRouter.rootTree.d(str);
    }

    @Override
    public void logError(Throwable th, String str) {
        th.getClass();
        str.getClass();
        LogRouter.rootTree.f(th, str);
    }
}
