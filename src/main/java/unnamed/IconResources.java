package unnamed;

/** The ids of DrawableResources8 under the name its callers use. */
public abstract class IconResources extends DrawableResources8 {
}
