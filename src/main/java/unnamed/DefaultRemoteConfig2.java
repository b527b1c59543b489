/*
 * Stateless shared Callback7 instance with no members of its own.
 */
package unnamed;

public final class DefaultRemoteConfig2 implements Callback7 {
    public static final DefaultRemoteConfig2 INSTANCE = new DefaultRemoteConfig2();

    public DefaultRemoteConfig2() {
    }
}
