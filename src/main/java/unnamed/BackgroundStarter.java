package unnamed;

/**
 * A {@link Starter} implementation which wraps around a {@link LaunchThread}.
 *
 */
public final class BackgroundStarter implements Starter {

  public final DensityUtils executor;

  /** Constructs a new {@link BackgroundStarter} given an executor. */
  public BackgroundStarter(DensityUtils executor) {
    this.executor = executor;
  }

  @Override
  public boolean start(String namespace) {
    // Each call starts a new thread and returns true at once, without waiting for it.
    new LaunchThread(executor, namespace).start();
    return true;
  }
}
