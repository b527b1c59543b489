package unnamed;

/** The ids of StringResources15 under the name its callers use. */
public abstract class AppStrings extends StringResources15 {
}
