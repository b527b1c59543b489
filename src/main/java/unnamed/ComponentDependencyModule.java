/*
 * Returns the parent component's ComponentDependency after passing it through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ComponentDependencyModule implements Factory2 {
   public static ComponentDependency provideComponentDependency(ParentComponent component) {
      return (ComponentDependency)Preconditions3.checkNotNull(component.componentDependency());
   }
}
