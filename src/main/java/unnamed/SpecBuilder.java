/*
 * Builds an ItemList message starting from its default instance, and sets the spec from a built
 * ItemSpecBuilder after ensuring it is mutable.
 */
package unnamed;

public final class SpecBuilder extends LiteMessageBuilder implements MessageAccessor {
    public SpecBuilder() {
        super(ItemList.getDefaultInstance());
    }

    public SpecBuilder setSpec(ItemSpecBuilder value) {
        ensureMutable();
        ItemList.setSpec((ItemList) message, (ItemSpec) value.build());
        return this;
    }

    public SpecBuilder(AccessMarker marker) {
        this();
    }
}
