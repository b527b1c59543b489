package unnamed;

/**
 * Forwards every call unchanged to LogRouter.rootTree.
 */
public final class AppLogBridge implements Logger12 {
    @Override
    public void logError(Throwable t) {
        // getClass() throws NullPointerException for a null argument before anything is logged.
        t.getClass();
        LogRouter.rootTree.logError(t);
    }

    @Override
    public void logMessage(String message) {
        message.getClass();
        LogRouter.rootTree.logMessage(message);
    }

    @Override
    public void logErrorWithMessage(Throwable t, String message) {
        t.getClass();
        message.getClass();
        LogRouter.rootTree.logErrorWithMessage(t, message);
    }
}
