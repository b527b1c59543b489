/*
 * Task whose constructor ignores its Settings2 argument and hands Environment2's default instance
 * to BaseTask3.
 */
package unnamed;

public final class ConfiguredTask extends BaseTask3 implements DynamicMessage2 {
  public ConfiguredTask(Settings2 settings) {
    super(Environment2.getDefaultInstance());
  }
}
