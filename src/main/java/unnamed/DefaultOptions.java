/*
 * Builds a ClientOptions from fixed constants: 1, false flags and nulls.
 */
package unnamed;

public abstract class DefaultOptions {

    public static final ClientOptions forApp(int i) {
        return new ClientOptions(1, false, false, null, null, null, null, null, false);
    }
}
