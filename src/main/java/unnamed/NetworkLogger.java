package unnamed;

/**
 * The network module's log: forwards every call to LogRouter.rootTree at error level.
 */
public final class NetworkLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        LogRouter.rootTree.u(t);
    }

    @Override
    public void log(String message) {
        LogRouter.rootTree.t(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        LogRouter.rootTree.s(t, message);
    }
}
