/*
 * Supplies the ResourceSource exposed by a ParentComponent, passed through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ProvidesModule2 implements Factory2 {

    public static ResourceSource provideSettings(ParentComponent component) {
        return Preconditions3.checkNotNull(component.resourceSource());
    }

}
