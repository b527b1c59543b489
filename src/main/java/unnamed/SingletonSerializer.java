/*
 * Serializer for one fixed object. Encoding writes an empty structure, and decoding reads one and
 * returns the held instance. The descriptor is built on first use: it takes the constructor string
 * as its name, has object kind and no type parameters, and takes its element list from the
 * elements field at build time.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class SingletonSerializer implements SerializerContract {

    public final Lazy descriptorLazy;

    public List elements;

    public final Object instance;

    public SingletonSerializer(String str, Object obj) {
        this.instance = obj;
        this.elements = CollectionsKt.emptyList();
        // The descriptor is not built until getDescriptor first runs, so any change to elements
        // before then shows up in it.
        this.descriptorLazy = LazyFactory.lazyOf(ThreadSafetyMode.PUBLICATION, () -> createDescriptor(str, this));
    }

    public static TypeDescriptor createDescriptor(String str, SingletonSerializer serializer) {
        return DescriptorBuilders.buildClassDescriptor(str, DescriptorKind.ObjectKind.INSTANCE, new TypeDescriptor[0], builder -> configureDescriptor(serializer, (DescriptorBuilder) builder));
    }

    public static final Unit configureDescriptor(SingletonSerializer serializer, DescriptorBuilder builder) {
        builder.setElements(serializer.elements);
        return Unit.INSTANCE;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = this.getDescriptor();
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor);
        if (structureDecoder.decodeSequentially()) {
            Unit unit = Unit.INSTANCE;
        } else {
            int decodeElementIndex = structureDecoder.decodeElementIndex(this.getDescriptor());
            // In non-sequential mode exactly one index is read, and it must be -1. Input that
            // carries any element is rejected.
            if (decodeElementIndex != -1) throw new SerializationError("Unexpected index " + decodeElementIndex);
            Unit unit2 = Unit.INSTANCE;
        }
        // endStructure runs on both paths before the fixed instance is returned, and the decoded
        // content never changes the result.
        structureDecoder.endStructure(descriptor);
        return this.instance;
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return (TypeDescriptor) this.descriptorLazy.getValue();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        TypeDescriptor descriptor = this.getDescriptor();
        // Nothing is written between begin and end, so the output is always an empty structure.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }
}
