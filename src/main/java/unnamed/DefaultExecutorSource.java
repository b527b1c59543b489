package unnamed;

/**
 * The ExecutorSource ExecutorHolder2 hands out: one shared instance. Written from it.
 */
public final class DefaultExecutorSource implements ExecutorSource {
    public static final DefaultExecutorSource INSTANCE = new DefaultExecutorSource();
}
