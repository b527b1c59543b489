package unnamed;

/**
 * A policy base that always evaluates to false.
 */
public abstract class AlwaysFalsePolicyBase extends PolicyBase {
  @Override
  public boolean evaluate() {
    // Subclasses that do not override evaluate always get false.
    return false;
  }
}
