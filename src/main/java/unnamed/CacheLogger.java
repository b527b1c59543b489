package unnamed;

/**
 * The cache module's log: forwards every call to LogRouter.rootTree at warn level.
 */
public final class CacheLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        LogRouter.rootTree.r(t);
    }

    @Override
    public void log(String message) {
        LogRouter.rootTree.q(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        LogRouter.rootTree.s(t, message);
    }
}
