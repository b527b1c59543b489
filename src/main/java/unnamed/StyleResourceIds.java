package unnamed;

/** The ids of StyleResourceIds4 under the name its callers use. */
public abstract class StyleResourceIds extends StyleResourceIds4 {
}
