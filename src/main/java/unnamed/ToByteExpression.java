/*
 * Constant expression holding a byte that evaluates to the byte type from the header's types. Its
 * text form keeps the sign, so a byte of -5 prints as "-5.toByte()".
 */
package unnamed;

public final class ToByteExpression extends ConstantExpression<Byte> {

    public ToByteExpression(byte b) {
        super(b);
    }

    @Override
    public ClassDescriptor evaluate(Header2 header) {
        ClassDescriptor descriptor = header.getTypes().getByteType();
        return descriptor;
    }

    @Override
    public String toString() {
        return ((Number) getValue()).intValue() + ".toByte()";
    }
}
