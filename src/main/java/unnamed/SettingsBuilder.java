/*
 * Builder for a ServiceConfig message, starting from ServiceConfig.getDefaultInstance, with no
 * setters of its own.
 */
package unnamed;

public final class SettingsBuilder extends BaseBuilder2 implements MessageView {
  public SettingsBuilder() {
    super(ServiceConfig.getDefaultInstance());
  }

  public SettingsBuilder(BuilderAccessMarker marker) {
    this();
  }
}
