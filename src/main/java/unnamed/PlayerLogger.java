package unnamed;

/**
 * The player module's log: forwards every call to LogRouter.rootTree at verbose level.
 */
public final class PlayerLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        LogRouter.rootTree.b(t);
    }

    @Override
    public void log(String message) {
        LogRouter.rootTree.a(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        LogRouter.rootTree.c(t, message);
    }
}
