/*
 * Abstract component whose builder takes a module spec before build.
 */
package unnamed;

public abstract class ComponentBase3 extends ComponentBundle {
  /** Builder for {@link ComponentBase3}. */
  public interface Builder {
    Builder setModule(ModuleSpec module);

    ComponentBase3 build();
  }
}
