/*
 * Encodes any object to bytes through one shared ProtoEncoder, built once at class load from
 * GeneratedEncoderConfig.CONFIG.
 */
package unnamed;

public abstract class ObjectEncoder {
    public static final ProtoEncoder encoder = ProtoEncoder.builder().configureWith(GeneratedEncoderConfig.CONFIG).build();

    public static byte[] encode(Object object) {
        return encoder.encode(object);
    }
}
