/*
 * BaseTask3 subclass that passes Platform.current() to its superclass constructor.
 */
package unnamed;

public final class SettingsModule extends BaseTask3 implements DynamicMessage2 {

    public SettingsModule(Settings2 settings) {
        super(Platform.current());
    }
}
