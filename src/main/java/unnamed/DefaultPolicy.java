/*
 * Final policy type whose base state always comes from PolicyDefaults.defaultInstance().
 */
package unnamed;

public final class DefaultPolicy extends BaseTask3 implements DynamicMessage2 {
    public DefaultPolicy(Settings2 aboutConfig) {
        super(PolicyDefaults.defaultInstance());
    }
}
