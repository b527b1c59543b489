/*
 * Serializes values under the descriptor name kotlin.UInt as an inline int. serialize unwraps the
 * value with k() and writes the int through c, while deserialize reads an int in b and passes it
 * through asn.b and then asn.a.
 */
package unnamed;

public final class esn implements rpd {
    public static final esn a = new esn();
    public static final q4l b = zvc.a("kotlin.UInt", xz3.z(v3d.a));

    @Override
    public q4l getDescriptor() { return b; }

    @Override
    public Object deserialize(mx6 decoder) {
        return asn.a(b(decoder));
    }

    @Override
    public void serialize(k39 encoder, Object obj) { c(encoder, ((asn) obj).k()); }

    public int b(mx6 decoder) {
        decoder.getClass();
        return asn.b(decoder.decodeInline(getDescriptor()).decodeInt());
    }

    public void c(k39 encoder, int i) {
        encoder.getClass();
        q4l descriptor = getDescriptor();
        encoder.encodeInline(descriptor).encodeInt(i);
    }
}
