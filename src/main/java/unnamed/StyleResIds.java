package unnamed;

/** The ids of StyleResourceIds4 under the name its callers use. */
public abstract class StyleResIds extends StyleResourceIds4 {
}
