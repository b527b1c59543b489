/*
 * Builds its base task around the default config message instance whenever it is constructed.
 */
package unnamed;

public final class BaseWrapper2 extends BaseTask3 implements DynamicMessage2 {
    public BaseWrapper2(Settings2 settings) {
        super(ConfigMessage.getDefaultInstance());
    }
}
