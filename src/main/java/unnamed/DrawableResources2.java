package unnamed;

/** The ids of DrawableResources8 under the name its callers use. */
public abstract class DrawableResources2 extends DrawableResources8 {
}
