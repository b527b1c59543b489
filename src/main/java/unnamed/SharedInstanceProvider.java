/*
 * Exposes SharedSerializerHolder.INSTANCE as a Factory2 and reads the field on each call.
 */
package unnamed;

public abstract class SharedInstanceProvider {
    public static Factory2 getConfig() {
        return SharedSerializerHolder.INSTANCE;
    }
}
