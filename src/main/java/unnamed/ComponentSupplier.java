package unnamed;

/**
 * A contract for anything that can provide a tdv instance on demand.
 */
public interface ComponentSupplier {
  tdv provide();
}
