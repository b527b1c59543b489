package unnamed;

/** The ids of StringResources15 under the name its callers use. */
public abstract class StringResourceIds_70 extends StringResources15 {
}
