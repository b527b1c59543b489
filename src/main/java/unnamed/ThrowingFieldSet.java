/*
 * FieldSetBase whose isEmptyMessage answers false for every message info. Its parseMessage hands
 * reading of the given field number to the reader and returns null.
 */
package unnamed;

import java.util.Map;

public final class ThrowingFieldSet extends FieldSetBase {
    @Override
    public final boolean isEmptyMessage(MessageInfo messageInfo) {
        return false;
    }

    @Override
    public final int computeFieldSize(Map.Entry entry) {
        ValueChecks.check(entry.getKey());
        throw null;
    }

    @Override
    public final FieldValue getField(Object obj) {
        ValueChecks.check(obj);
        throw null;
    }

    @Override
    public final FieldValue getMutableField(Object obj) {
        ValueChecks.check(obj);
        throw null;
    }

    @Override
    public final Object parseMessage(Reader reader, MessageInfo messageInfo, int i) {
        // The reader consumes the field; nothing it produces is kept here.
        reader.readField(messageInfo, i);
        return null;
    }

    @Override
    public final Object mergeField(Object obj, FieldDescriptor fieldDescriptor, Object obj2, Reader reader, FieldValue fieldValue, Object obj3, ExtensionLookup extensionLookup) {
        ValueChecks.check(obj2);
        throw null;
    }

    @Override
    public final void clearField(Object obj) {
        ValueChecks.check(obj);
        throw null;
    }

    @Override
    public final void parseExtension(FieldDescriptor fieldDescriptor, Object obj, Reader reader, FieldValue fieldValue) {
        ValueChecks.check(obj);
        throw null;
    }

    @Override
    public final void parseFromByteString(ByteString3 byteString, Object obj, Reader reader, FieldValue fieldValue) {
        ValueChecks.check(obj);
        throw null;
    }

    @Override
    public final void writeField(Writer writer, Map.Entry entry) {
        ValueChecks.check(entry.getKey());
        throw null;
    }
}
