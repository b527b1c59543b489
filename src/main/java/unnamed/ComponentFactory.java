/*
 * Wraps the given dependencies in a ComponentFeedAssembly and passes it to the generated component
 * factory. Each call returns a new component.
 */
package unnamed;

public final class ComponentFactory {
    public final ComponentFeedComponent create(ComponentFeedDependencies componentFeedDependencies) {
        return ComponentFeedComponents.factory().create(new ComponentFeedAssembly(componentFeedDependencies));
    }
}
