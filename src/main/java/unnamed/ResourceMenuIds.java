package unnamed;

/** The ids of MenuResources2 under the name its callers use. */
public abstract class ResourceMenuIds extends MenuResources2 {
}
