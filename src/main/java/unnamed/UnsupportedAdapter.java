/*
 * ExtensionHandler that treats every message as having no supported extensions: supports returns
 * false, and lookup returns null after querying the registry. The other overrides run Checks.check
 * on their message argument where they take one.
 */
package unnamed;

public final class UnsupportedAdapter extends ExtensionHandler
{
    @Override
    public final FieldSetHolder extensionsOf(Object o) {
        // Checks.check on the message is the first step here, as it is in mutableExtensionsOf and
        // seal.
        Checks.check(o);
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final FieldSetHolder mutableExtensionsOf(Object o) {
        Checks.check(o);
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final Object lookup(final ExtensionRegistry2 extensionRegistry2, final ProtoMessage11 protoMessage11, final int n) {
        // find is still called with the message and the field number, but its result is not passed
        // on, so callers always receive null.
        extensionRegistry2.find(protoMessage11, n);
        return null;
    }

    @Override
    public final Object parseField(final Object o, final RemoteRequestCallbacks remoteRequestCallbacks, final Object o2, final ExtensionRegistry2 extensionRegistry2, final FieldSetHolder fieldSet, final Object o3, final ValueBuffer valueBuffer) {
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final void seal(Object o) {
        Checks.check(o);
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final void readInto(final RemoteRequestCallbacks remoteRequestCallbacks, final Object o, final ExtensionRegistry2 extensionRegistry2, final FieldSetHolder fieldSet) {
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final void readBytesInto(final ByteInput byteInput, final Object o, final ExtensionRegistry2 extensionRegistry2, final FieldSetHolder fieldSet) {
        final UnsupportedOperationException ex = null;
        throw ex;
    }

    @Override
    public final boolean supports(final ProtoMessage11 protoMessage11) {
        // Returns false for every message, whatever its type.
        return false;
    }
}
