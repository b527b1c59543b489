package unnamed;

/** The ids of StringResources15 under the name its callers use. */
public abstract class StringRes extends StringResources15 {
}
