package unnamed;

/** The ids of BoolResourceIds under the name its callers use. */
public abstract class BoolResources extends BoolResourceIds {
}
