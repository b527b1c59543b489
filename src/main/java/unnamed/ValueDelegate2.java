package unnamed;

public interface ValueDelegate2 extends ValueDelegate {
    @Override
    Object getValue(Object obj, PropertyReference property);

    void setValue(Object obj, PropertyReference property, Object value);
}
