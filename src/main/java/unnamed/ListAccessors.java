package unnamed;

/**
 * Null-returning accessors for message extensions.
 * getIfPresent replaces has+get pairs; getAt replaces bounds-checked indexed access.
 */
public abstract class ListAccessors {
    /**
     * Throws on a null message or key. An absent extension yields null instead of an exception.
     */
    public static final Object getIfPresent(ProtoMessage.ExtendableMessage list, ProtoMessage.Extension key) {
        list.getClass();
        key.getClass();
        return list.has(key) ? list.get(key) : null;
    }

    public static final Object getAt(ProtoMessage.ExtendableMessage list, ProtoMessage.Extension key, int index) {
        list.getClass();
        key.getClass();
        // An index equal to or beyond count(key) yields null without calling get.
        return (index < list.count(key)) ? list.get(key, index) : null;
    }
}
