package unnamed;

/** The ids of DrawableResources8 under the name its callers use. */
public abstract class IconRes extends DrawableResources8 {
}
