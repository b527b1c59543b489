/*
 * Holds a fixed one-element list containing the key "experiments" and returns the same instance on
 * every call.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ExperimentsKeys {

  public static final List EXPERIMENTS_KEYS =
    CollectionsKt.listOf("experiments");

  public static final List getExperimentsKeys() {
    return EXPERIMENTS_KEYS;
  }
}
