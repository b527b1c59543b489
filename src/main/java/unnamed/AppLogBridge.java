package unnamed;

/**
 * Forwards every call unchanged to LogRouter.rootTree.
 */
public final class AppLogBridge implements Logger12 {
    @Override
    public void logError(Throwable t) {
        // getClass() throws NullPointerException for a null argument before anything is logged.
        t.getClass();
        LogRouter.rootTree.k(t);
    }

    @Override
    public void log(String message) {
        message.getClass();
        LogRouter.rootTree.j(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        t.getClass();
        message.getClass();
        LogRouter.rootTree.l(t, message);
    }
}
