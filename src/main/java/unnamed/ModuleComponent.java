package unnamed;

/**
 * Base of the screens' modules (SearchEntityModule, GalleryBindings, SortMenuFragment, ...). Its
 * subclasses copy its constant under four names; no file reads the copies or tells the value.
 */
public abstract class ModuleComponent {
    public static final int MODULE_ID = 0;
    public static final int baseFlags = MODULE_ID;
    public static final int flags = MODULE_ID;
    public static final int BASE_ID = MODULE_ID;
}
