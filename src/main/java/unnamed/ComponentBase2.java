/*
 * Declares a dependency-injection component whose Builder takes BrowseLandingDependencies and a
 * BrowseLandingModule before building it.
 */
package unnamed;

public abstract class ComponentBase2 extends ComponentBundle {

    public interface Builder {

        ComponentBase2 build();

        Builder setModuleA(BrowseLandingDependencies dependencies);

        Builder setModuleB(BrowseLandingModule module);
    }
}
