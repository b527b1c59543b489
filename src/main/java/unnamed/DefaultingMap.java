package unnamed;

/**
 * A multimap whose get never returns null: a missing key gives ValueCollection.empty(), and
 * empty() returns one shared instance from EmptyHolder.
 */
public abstract class DefaultingMap extends ImmutableMultiMap implements DefaultingLookup {

    public DefaultingMap(ImmutableMapBase map, int indices) {
        super(map, indices);
    }

    public static DefaultingMap empty() {
        return EmptyHolder.EMPTY;
    }

    @Override
    public ValueCollection get(Object key) {
        ValueCollection value = (ValueCollection) this.backingMap.get(key);
        return value == null ? ValueCollection.empty() : value;
    }
}
