package unnamed;

/** The ids of ViewIds10 under the name its callers use. */
public abstract class Ids extends ViewIds10 {
}
