/*
 * Serializes a value by first converting it with a Mapper and then passing the mapped result to a
 * delegate Serializer.
 */
package unnamed;

public final class MappingSerializer implements Serializer {
    public final Mapper mapper;
    public final Serializer delegate;

    @Override
    public String serialize(Object value) {
        value.getClass();
        Object _mapped = this.mapper.map(value);
        // A null from the mapper returns null without calling the delegate.
        return _mapped == null ? null : this.delegate.serialize(_mapped);
    }

    public MappingSerializer(Mapper mapper, Serializer delegate) {
        super();
        mapper.getClass();
        delegate.getClass();
        this.mapper = mapper;
        this.delegate = delegate;
    }
}
