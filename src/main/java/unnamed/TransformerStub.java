/*
 * KeyManagerFactory whose create casts its input to ProtoKeyInput and passes the code of its
 * content to SessionLog.log.
 */
package unnamed;

public final class TransformerStub implements KeyManagerFactory {
    @Override
    public final Object create(PrimitiveInput primitiveInput) {
        ProtoKeyInput keyInput = (ProtoKeyInput) primitiveInput;
        KeyTypeEntry keyTypeEntry = KeyTypeRegistry.defaultEntry;
        SessionLog.log(keyInput.getContent().getCode());
        throw null;
    }

    public TransformerStub() {
    }
}
