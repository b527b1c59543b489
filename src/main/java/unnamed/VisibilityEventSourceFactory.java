/*
 * Factory whose get asks the stored ModuleComponent for its VisibilityEventSource on every call
 * and fails the not-null check on null; create only wraps the component.
 */
package unnamed;

public final class VisibilityEventSourceFactory implements Factory2 {
  public final ModuleComponent source;

  public VisibilityEventSourceFactory(ModuleComponent source) {
    this.source = source;
  }

  @Override
  public VisibilityEventSource get() {
    return provideVisibilityEventSource(source);
  }

  public static VisibilityEventSourceFactory create(ModuleComponent source) {
    return new VisibilityEventSourceFactory(source);
  }

  public static VisibilityEventSource provideVisibilityEventSource(ModuleComponent instance) {
    return Preconditions3.checkNotNull(instance.getVisibilityEventSource());
  }
}
