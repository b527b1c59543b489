package unnamed;

/** The ids of LayoutIds3 under the name its callers use. */
public abstract class LayoutIds2 extends LayoutIds3 {
}
