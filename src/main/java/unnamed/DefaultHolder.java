/*
 * Passes a newly created ModuleDefaults to its base class at construction.
 */
package unnamed;

public final class DefaultHolder extends BaseTask3 implements DynamicMessage2 {
    public DefaultHolder(DefaultsMarker defaultsMarker) {
        super(ModuleDefaults.create());
    }
}
