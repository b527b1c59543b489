package unnamed;

import java.util.List;

public abstract class ExperimentsKeys {

  /**
   * A single-entry list; getExperimentsKeys returns this same instance every time.
   */
  public static final List EXPERIMENTS_KEYS =
    ListFactory.listOf("experiments");

  public static final List getExperimentsKeys() {
    return EXPERIMENTS_KEYS;
  }
}
